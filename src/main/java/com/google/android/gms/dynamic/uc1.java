/*
 * On every call, get builds a new ao1 from the four providers, passing d's value before c's. It
 * hands the result to ig.b with a null-return message and returns it cast to nj1.
 */
package com.google.android.gms.dynamic;

public final class uc1 implements gi2 {
    public final qi2<n12> a;
    public final qi2<p52> b;
    public final qi2<an1> c;
    public final qi2<yn1> d;

    public uc1(qi2<n12> a, qi2<p52> b, qi2<an1> c, qi2<yn1> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final Object get() {
        ao1 module = new ao1<>(this.a.get(), this.b.get(), d.get(), c.get());
        ig.b(module, "Cannot return null from a non-@Nullable @Provides method");
        return (nj1) module;
    }
}

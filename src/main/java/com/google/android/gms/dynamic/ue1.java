/*
 * On every call, get builds a new re1 from the current af1 and df1 values.
 */
package com.google.android.gms.dynamic;

public final class ue1 implements gi2 {
    public final qi2<af1> a;
    public final qi2<df1> b;

    public ue1(qi2<af1> a, qi2<df1> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object get() {
        return new re1(a.get(), b.get());
    }
}

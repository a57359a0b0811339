/*
 * On every call, get builds a new j41 from the ee1 and Executor providers, passes it to ig.b with
 * a null-return message, and returns it.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.Executor;

public final class ud1 implements gi2 {
    public final qi2<ee1> a;
    public final qi2<Executor> b;

    public ud1(qi2<ee1> a, qi2<Executor> b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object get() {
        j41 result = new j41<>(this.a.get(), this.b.get());
        ig.b(result, "Cannot return null from a non-@Nullable @Provides method");
        return (j41) result;
    }
}

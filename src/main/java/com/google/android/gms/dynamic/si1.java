/*
 * Builds a new j41 on every get() from the current values of both providers, passes it to ig.b
 * with the non-null message, and returns it.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.Executor;

public final class si1 implements gi2 {
    public final qi2<fj1> a;
    public final qi2<Executor> b;

    public si1(qi2<fj1> fj1Provider, qi2<Executor> executorProvider) {
        this.a = fj1Provider;
        this.b = executorProvider;
    }

    @Override
    public final Object get() {
        j41 result = new j41<>(this.a.get(), this.b.get());
        ig.b(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}

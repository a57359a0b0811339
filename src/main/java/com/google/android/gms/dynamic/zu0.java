/*
 * Provider that builds a new uu0 on each get(). It reads all five providers in the order a, b, c,
 * d, e.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.Executor;

public final class zu0 implements gi2 {
    public final qi2<q80> a;
    public final qi2<ry> e;
    public final qi2<Executor> c;
    public final qi2<pu0> d;
    public final qi2<su0> b;

    /**
     * The parameter order matches the order in which get() passes the values to uu0, not the order
     * in which the fields are declared.
     */
    public zu0(qi2<q80> appProvider, qi2<su0> storeProvider, qi2<Executor> executorProvider, qi2<pu0> poolProvider, qi2<ry> configProvider) {
        this.a = appProvider;
        this.b = storeProvider;
        this.c = executorProvider;
        this.d = poolProvider;
        this.e = configProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor.
     */
    public static zu0 a(qi2<q80> appProvider, qi2<su0> storeProvider, qi2<Executor> executorProvider, qi2<pu0> poolProvider, qi2<ry> configProvider) {
        return new zu0(appProvider, storeProvider, executorProvider, poolProvider, configProvider);
    }

    @Override
    public final Object get() {
        return new uu0(this.a.get(), this.b.get(), this.c.get(), this.d.get(), this.e.get());
    }
}

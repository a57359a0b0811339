/*
 * Provider that builds a new sn1 on each get(), from the current values of its Context, Executor
 * and qc1 providers.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.concurrent.Executor;

public final class zn1 implements gi2 {
    public final qi2<Context> a;
    public final qi2<Executor> b;
    public final qi2<qc1> c;

    public zn1(qi2<Context> context, qi2<Executor> executor, qi2<qc1> adapterFactory) {
        this.a = context;
        this.b = executor;
        this.c = adapterFactory;
    }

    @Override
    public final Object get() {
        return new sn1(this.a.get(), this.b.get(), this.c.get());
    }
}

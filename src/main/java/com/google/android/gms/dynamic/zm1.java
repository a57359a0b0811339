/*
 * Connects an adapter to an ad load in two ways: directly, or through a component that qc1 builds.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.concurrent.Executor;

public final class zm1 implements uj1 {
    public final Context a;
    public final Executor b;
    public final qc1 c;

    public zm1(Context context, Executor executor, qc1 adapterFactory) {
        this.a = context;
        this.b = executor;
        this.c = adapterFactory;
    }

    @Override
    public final void a(hz1 session, az1 context, sj1 adapterListenerPair) {
        try {
            ((sz1) adapterListenerPair.b).b(this.a, session.a.a.d, context.s.toString(), (s90) adapterListenerPair.c);
        } catch (Exception e) {
            String valueOf = String.valueOf(adapterListenerPair.a);
            ig.d(valueOf.length() != 0 ? "Fail to load ad from adapter ".concat(valueOf) : new String("Fail to load ad from adapter "), e);
        }
    }

    @Override
    public final Object b(hz1 session, az1 context, sj1 adapterListenerPair) {
        // The factory gets a ky0 built from the session, context and adapter name, plus an oc1
        // that wraps a ym1 around the same pair.
        pc1 component = this.c.a(new ky0(session, context, adapterListenerPair.a), new oc1(new ym1(adapterListenerPair)));
        // The lu0 listener that wraps the adapter is registered on component.a() and runs on the
        // executor given to the constructor.
        component.a().a(new lu0((sz1) adapterListenerPair.b), this.b);
        ((yk1) adapterListenerPair.c).a((s90) (gn1) ((gt0) component).x0.get());
        return component.f();
    }
}

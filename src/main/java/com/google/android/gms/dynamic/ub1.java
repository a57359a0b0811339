package com.google.android.gms.dynamic;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * Keeps one pending engine future in h. Every method that reads or replaces h is synchronized on
 * this instance, so no call sees h half-replaced.
 */
public final class ub1 {

    public final Context c;

    public final Executor d;

    public final v62 e;

    public final wk0 f;

    /**
     * Pending engine; {@code null} until {@link #b()} runs and again after {@link #a()}.
     */
    public n52<kp0> h;

    public final zb1 a;

    public final zu b;

    public final p40 g;

    public ub1(ec1 builder) {
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        b = builder.a;
        a = new zb1(null);
        pp0 settings = builder.b;
        g = new p40();
    }

    /**
     * Chains a {@link wb1} call onto the engine; resolves to {@code null} when there is no engine.
     */
    public final synchronized n52<JSONObject> a(String operation, JSONObject payload) {
        return (h == null)
                ? ig.f((Object) null)
                : k42.a(h, new wb1(this, operation, payload), d);
    }

    /**
     * Starts building the JavaScript engine.
     */
    public final synchronized void b() {
        l03<String> flag = w03.R1;
        String flagValue = ax2.i.f.a(flag);
        // The engine is built on yk0.e and then tb1 runs on d. Because h holds only the last
        // stage, later calls chain after both steps.
        h = k42.a(k42.a(ig.f((Object) null), new sp0(c, e, f, b, flagValue), yk0.e), new tb1(this), d);
        ig.a(h, "NativeJavascriptExecutor.initializeEngine");
    }

    /**
     * Releases the engine and drops the reference to it.
     */
    public final synchronized void a() {
        if (h == null) {
            return;
        }

        // vb1 runs once the engine resolves. h is cleared at once, so calls made afterwards find
        // no engine and do nothing.
        ig.a(h, new vb1(), d);
        h = null;
    }

    public final synchronized void a(String operation, j40<Object> listener) {
        if (h == null) {
            return;
        }

        ig.a(h, new yb1(operation, listener), d);
    }

    public final synchronized void a(String eventOperation, Map<String, ?> eventData) {
        if (h == null) {
            return;
        }

        ig.a(h, new ac1(eventOperation, eventData), d);
    }

    /**
     * Registers {@code callback} wrapped together with a weak reference to {@code reference}.
     */
    public final <T> void a(WeakReference<T> reference, String operation, j40<T> callback) {
        // This method holds no lock itself; locking happens in the call it delegates to, which
        // drops the registration when there is no engine.
        a(operation, new dc1(this, reference, operation, callback, null));
    }

    public final synchronized void b(String operation, j40<Object> listener) {
        if (h == null) {
            return;
        }

        ig.a(h, new xb1(operation, listener), d);
    }
}

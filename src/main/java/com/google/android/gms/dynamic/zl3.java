/*
 * Runs one step on an owner object: it calls xl3.a with the stored callback and false, clears the
 * owner's c field, then calls g, t and a on the object that owner.o() returns.
 */
package com.google.android.gms.dynamic;

public final class zl3 implements Runnable {
    public final xl3 c;
    public final yl3 b;

    public zl3(xl3 owner, yl3 callback) {
        this.c = owner;
        this.b = callback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        xl3.a(this.c, this.b, false);
        xl3 owner = this.c;
        // c is cleared only after xl3.a has run with the callback, so that call still sees the
        // owner's earlier state.
        owner.c = null;
        cm3 instance = owner.o();
        instance.g();
        instance.t();
        instance.a(new km3(instance, null));
    }
}

/*
 * Runnable that calls yp0.a on its owner each time it runs.
 */
package com.google.android.gms.dynamic;

public final class zp0 implements Runnable {
    public zp0(yp0 owner) {
        this.b = owner;
    }

    public final yp0 b;

    @Override // java.lang.Runnable
    public final void run() {
        yp0.a(this.b);
    }
}

/*
 * Manages a connection to a cache service. The lock b guards the context d, the client c and the
 * bound service e. a(Context) stores the application context once and, depending on flags,
 * connects at once or registers an au2 to connect later. c() connects and re-arms a delayed
 * runnable a. a(gu2) sends requests through e when it is set and otherwise returns an empty fu2.
 * b() disconnects and clears both c and e.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.Binder;
import android.os.RemoteException;

public final class zt2 {
    public Context d;
    public hu2 c;
    public lu2 e;
    public final Runnable a = new bu2(this);
    public final Object b = new Object();

    /**
     * Only the first non-null context takes effect; later calls return inside the lock.
     */
    public final void a(Context context) {
        if (context == null) {
            return;
        }
        synchronized (this.b) {
            if (this.d != null) {
                return;
            }
            // The application context is stored instead of the caller's context.
            this.d = context.getApplicationContext();
            if (ax2.i.f.a(w03.o2).booleanValue()) {
                a();
            } else if (ax2.i.f.a(w03.n2).booleanValue()) {
                pv.B.f.a(new au2(this));
            }
        }
    }

    public final void c() {
        if (!ax2.i.f.a(w03.p2).booleanValue()) {
            return;
        }
        synchronized (this.b) {
            a();
            gi0 utils = pv.B.c;
            // The earlier post of a is removed before posting again, so at most one delayed run is
            // pending. The delay is read from flag q2 each time.
            gi0.h.removeCallbacks(this.a);
            gi0 sameUtils = pv.B.c;
            gi0.h.postDelayed(this.a, ax2.i.f.a(w03.q2).longValue());
        }
    }

    public final fu2 a(gu2 request) {
        fu2 result;
        synchronized (this.b) {
            if (this.e != null) {
                try {
                    // keeps the checked catch valid even if the callee declares no RemoteException
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // The request goes to the bound service only while e is set.
                    return ((ku2) this.e).a(request);
                } catch (RemoteException ex) {
                    ig.c("Unable to call into cache service.", ex);
                }
            }
            // Reached when e is null or the remote call fails; the caller then gets an empty fu2.
            result = new fu2();
        }
        return result;
    }

    /**
     * Synchronized on this, not on b, and it reads d without b. a() calls it while holding b.
     */
    public final synchronized hu2 a(sx.a connectedListener, sx.b connectionFailedListener) {
        return new hu2(this.d, pv.B.q.a(), connectedListener, connectionFailedListener);
    }

    public final void a() {
        synchronized (this.b) {
            // Creates a client only when a context exists and no client is present, so repeated
            // calls do not open a second connection.
            if (this.d != null && this.c == null) {
                this.c = a(new du2(this), new cu2(this));
                this.c.a();
            }
        }
    }

    public final void b() {
        synchronized (this.b) {
            if (this.c == null) {
                return;
            }
            // Disconnects only when the client reports j() or k(). Both references are cleared
            // either way, so the next a() builds a new client.
            if (this.c.j() || this.c.k()) {
                this.c.b();
            }
            this.c = null;
            this.e = null;
            Binder.flushPendingCommands();
        }
    }
}

/*
 * Runnable that finishes one start request. If the en3 accepts the start id, it logs the id, logs
 * completion, then passes the original Intent back to the en3.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;

public final class zm3 implements Runnable {
    public final an3 b;
    public final int c;
    public final pi3 d;
    public final Intent e;

    public zm3(an3 service, int startId, pi3 logger, Intent intent) {
        this.b = service;
        this.c = startId;
        this.d = logger;
        this.e = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        an3 service = this.b;
        int startId = this.c;
        pi3 logger = this.d;
        Intent intent = this.e;
        // Nothing is logged or released when a(startId) returns false, for example when the id is
        // not the last one.
        if (((en3) service.a).a(startId)) {
            logger.n.a("Local AppMeasurementService processed last upload request. StartId", Integer.valueOf(startId));
            service.c().n.a("Completed wakeful intent.");
            ((en3) service.a).a(intent);
        }
    }
}

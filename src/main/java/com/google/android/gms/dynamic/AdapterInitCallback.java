/*
 * Binder callback that a remote adapter initializer calls to report one named adapter's outcome.
 * Transaction code 2 means success, and code 3 means failure with a message string read from the
 * parcel. Both paths hold the shared lock while they record the adapter's status and elapsed time,
 * notify the status log, and complete the result future with true or false. asInterface turns a
 * raw binder into a callback, using the same-process implementation when one exists and a proxy
 * otherwise.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AdapterInitCallback extends hk2 implements InitializationCallback {
    public final InitializationTracker initializer;
    public final Object lock;
    public final String adapterName;
    public final long startTime;
    public final ResultFuture result;

    public AdapterInitCallback(InitializationTracker initializer, Object lock, String adapterName, long startTime, ResultFuture result) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.initializer = initializer;
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTime = startTime;
        this.result = result;
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        // Codes other than 2 and 3 return false and leave the reply parcel untouched.
        if (code != 2) {
            if (code != 3) {
                return false;
            }
            reportFailure(data.readString());
        } else {
            reportSuccess();
        }
        // The reply gets a no-exception header, so the caller reads a normal result from the
        // transaction.
        reply.writeNoException();
        return true;
    }

    public final void reportSuccess() {
        synchronized (this.lock) {
            // The elapsed time is the clock reading minus startTime, narrowed to int: a start of
            // 1000 and a reading of 1250 record 250. Success records an empty message.
            InitializationTracker.recordAdapterStatus(this.initializer, this.adapterName, true, "",
                    (int) (((ty) ServiceRegistry.instance.clock).b() - this.startTime));
            this.initializer.statusLog.onAdapterReady(this.adapterName);
            this.result.complete(Boolean.valueOf(true));
        }
    }

    @Override
    public final void reportFailure(String message) {
        synchronized (this.lock) {
            InitializationTracker.recordAdapterStatus(this.initializer, this.adapterName, false, message,
                    (int) (((ty) ServiceRegistry.instance.clock).b() - this.startTime));
            this.initializer.statusLog.onAdapterFailed(this.adapterName, "error");
            this.result.complete(Boolean.valueOf(false));
        }
    }

    public static InitializationCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local interface is found when the binder lives in this process, and calls then go to
        // it directly without parceling.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        if (localInterface instanceof InitializationCallback) {
            return (InitializationCallback) localInterface;
        }
        return new InitializationCallbackProxy(binder);
    }
}

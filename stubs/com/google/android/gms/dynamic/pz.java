package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for the ads SDK's object wrapper that crosses a binder: it wraps nothing here.
 */
public interface pz extends IInterface {
    abstract class a extends Binder implements pz {
        /**
         * This always gives null, even for a binder, unlike a generated AIDL asInterface.
         */
        public static pz a(IBinder binder) {
            return null;
        }
    }
}

/*
 * Binder stub base for IBundleReceiver. Transaction code 1 reads a Bundle, hands it to a(Bundle)
 * through a cast of this to dc3, and writes no exception; any other code returns false.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ud3 extends s13 implements vd3 {
    public ud3() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean a(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        Bundle bundle = p43.a(data, Bundle.CREATOR);
        ((dc3) this).a(bundle);
        reply.writeNoException();
        return true;
    }
}

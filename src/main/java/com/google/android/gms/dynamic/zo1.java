/*
 * Singleton f61 whose a(boolean, Context) ignores both arguments and does nothing.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

public final class zo1 implements f61 {
    public static final f61 a = new zo1();

    @Override
    public final void a(boolean isNoNetwork, Context context) {
    }
}

package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The app's base screen: an AppCompat activity shown in the saved locale.
 */
public class a04 extends k0 {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ig.a(newBase));
    }
}

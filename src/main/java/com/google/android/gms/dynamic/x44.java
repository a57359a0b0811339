/*
 * Reads the current display metrics on each call, so a gives the height and b the width in the
 * orientation at that moment.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class x44 {
    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

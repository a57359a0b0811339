package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * AndroidX ContextCompat under its short name.
 */
public class h7 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}

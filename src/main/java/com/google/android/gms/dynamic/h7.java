package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;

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

    public static Drawable c(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}

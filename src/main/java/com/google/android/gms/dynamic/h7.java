package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * AndroidX's ContextCompat under its short name.
 */
public class h7 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int a(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static Drawable c(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    public static void a(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}

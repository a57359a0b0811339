package com.google.android.gms.dynamic;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * AndroidX's ActivityCompat under its short name.
 */
public class w6 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

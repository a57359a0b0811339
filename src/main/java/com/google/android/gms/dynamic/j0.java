package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * AppCompat's AlertDialog under its short name; a is its Builder.
 */
public class j0 {
    public static class a extends AlertDialog.Builder {
        public a(Context context) {
            super(context);
        }
    }
}

/*
 * A handle that pairs a context with a preferences file name. The application context is kept when
 * one exists, so the handle never holds a shorter-lived activity or service.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The app's preferences: one named preferences file that every process reads and writes through
 * PreferenceProvider. l04 does the typed reads and writes.
 */
public class q34 {
    public Context a;
    public String b;

    public q34(Context context, String name) {
        a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b = name;
    }
}

/*
 * Opens the named preferences file with mode 0 (private) on every call. a(key) reports whether the
 * key is stored, whatever its value.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The preferences file named b, as PreferenceProvider opens it with the context a.
 */
public class s34 implements PreferenceFile {
    public Context a;
    public String b;

    public s34(Context context, String name) {
        a = context;
        b = name;
    }

    public boolean a(String key) {
        return a.getSharedPreferences(b, 0).contains(key);
    }
}

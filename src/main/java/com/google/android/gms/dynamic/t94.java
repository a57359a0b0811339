/*
 * Holds one entry of an app list: the three-argument constructor fills package, label and icon,
 * and a(String) sets c, which v94 and zi4 use in place of b whenever c is not null.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

/**
 * One slot of an app list: an app (package d, activity e, label b), a folder (d is its key) or,
 * with d "", an empty slot. f is the package or folder hash, or the index of an empty slot. The
 * icon is not saved with the lists.
 */
public class t94 {
    public transient Drawable a;
    public String b;
    public String c;
    public String d;
    public String e;
    public int f;

    public t94() {
    }

    public t94(String packageName, String label, Drawable icon) {
        d = packageName;
        b = label;
        a = icon;
    }

    public void a(String label) {
        c = label;
    }
}

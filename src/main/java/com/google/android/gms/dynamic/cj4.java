/*
 * Slot record with an empty constructor, for code that fills the fields one by one, and a full
 * one. e and f are transient, so serialisers that honour the keyword skip them, and a loaded slot
 * has both null until they are set again.
 */
package com.google.android.gms.dynamic;

import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * One slot of a shortcut or WhatsApp edge: a icon id (the position for an empty slot), b name (""
 * for an empty slot), c package, d saved icon file ("" for none), g time it was added, e icon and
 * f the shortcut's intent. The intent is saved as its URI in h.
 */
public class cj4 {
    public int a;
    public String b;
    public String c;
    public String d;
    public transient Drawable e;
    public transient Intent f;
    public String g;
    public String h;

    public cj4() {
    }

    public cj4(int id, String name, String packageName, String iconPath, String time, Drawable icon, Intent intent) {
        a = id;
        b = name;
        c = packageName;
        d = iconPath;
        g = time;
        e = icon;
        f = intent;
    }
}

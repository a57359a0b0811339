/*
 * Plain record with no constructor or methods, so every field starts at null, 0 or false until a
 * caller sets it.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

/**
 * One app's row on the edge-lighting colour screen: a its icon, b its label, c its package, d its
 * launcher class, e the number of colours, f to k the colours, l whether it lights.
 */
public class k54 {
    public Drawable a;
    public String b;
    public String c;
    public String d;
    public int e;
    public int f;
    public int g;
    public int h;
    public int i;
    public int j;
    public int k;
    public boolean l;
}

/*
 * Holds one app's saved edge-lighting entry as public fields and hands them out through getters,
 * with no checks of its own.
 */
package com.google.android.gms.dynamic;

/**
 * The saved edge-lighting setting of one app: a its package, b the number of colours, c to h the
 * colours, i whether it lights.
 */
public class l54 {
    public String a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public boolean i;

    /**
     * The getter letters are shifted from the field letters: a() to f() return colours c to h, g()
     * returns the count b and h() returns the package a.
     */
    public int a() {
        return c;
    }

    public int b() {
        return d;
    }

    public int c() {
        return e;
    }

    public int d() {
        return f;
    }

    public int e() {
        return g;
    }

    public int f() {
        return h;
    }

    public int g() {
        return b;
    }

    public String h() {
        return a;
    }

    public boolean i() {
        return i;
    }
}

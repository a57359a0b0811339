/*
 * Keeps r94's grid and adds two list changes: a() replaces the list through b(), and f() removes
 * one entry and animates its row out.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * The grid of installed apps to choose from.
 */
public class p94 extends r94 {
    public interface a extends r94.a {
    }

    public p94(ArrayList<t94> apps, Context context, a listener) {
        super(apps, context, listener);
    }

    public void a(ArrayList<t94> apps) {
        b(apps);
    }

    public void f(int position) {
        // The position must be in range, or remove throws IndexOutOfBoundsException.
        c.remove(position);
        notifyItemRemoved(position);
    }
}

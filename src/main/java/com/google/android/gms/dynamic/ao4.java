/*
 * Completion step of a zn4.b load. It casts the result to the slot list, hands that list to a and
 * to zn4.a, then builds a jn4 adapter over the same list with c.u as its listener and attaches it
 * to c.q.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * First load of the WhatsApp edge 2 page: keeps the list and shows it with its tap listener.
 */
public class ao4 extends zn4.b {
    public final zn4 c;
    public final Context d;

    public ao4(zn4 owner, zn4 view, Context context) {
        owner.super(view, null);
        c = view;
        d = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onPostExecute(Object result) {
        ArrayList<cj4> items = (ArrayList<cj4>) result;
        a(items);
        zn4.a(c, items);
        c.s = new jn4(items, d, c.u);
        c.q.setAdapter(c.s);
    }
}

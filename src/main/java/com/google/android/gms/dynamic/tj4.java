/*
 * When the load finishes, runs the base handling first. It then stores the list in c.r, builds a
 * bj4 adapter over that list with c's tap listener c.u, and sets the adapter on c.q.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * First load of the shortcut edge 2 page: keeps the list and shows it with its tap listener.
 */
public class tj4 extends sj4.b {
    public final sj4 c;
    public final Context d;

    public tj4(sj4 owner, sj4 view, Context context) {
        owner.super(view);
        c = view;
        d = context;
    }

    @Override
    public void onPostExecute(ArrayList<cj4> items) {
        a(items);
        c.r = items;
        c.s = new bj4(items, d, c.u);
        c.q.setAdapter(c.s);
    }
}

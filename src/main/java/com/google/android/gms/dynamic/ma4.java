/*
 * Finishes the first app load for la4: when the background task returns, it stores the list on its
 * owner, builds an r94 adapter with the owner's click listener and attaches that adapter to the
 * grid.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * First load of apps edge 2 on the left: makes the grid's adapter from the saved slots.
 */
public class ma4 extends la4.AppLoadTask {
    public final la4 owner;
    public final Context context;

    public ma4(la4 owner, la4 view, Context context) {
        // owner.super is required because AppLoadTask is an inner class of la4, so it must be
        // bound to an outer instance.
        owner.super(view, null);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onPostExecute(ArrayList<t94> apps) {
        // deliverResult runs before the owner's list and adapter are replaced.
        deliverResult(apps);
        owner.listApps = apps;
        owner.adapter = new r94(owner.listApps, context, owner.itemClickListener);
        owner.recyclerView.setAdapter(owner.adapter);
        yf.a(owner.recyclerView, null);
    }
}

/*
 * Runs as the outer view's SelectedAppsLoadTask, bound through owner.super. On completion it
 * passes the list to publishResult, stores it as owner.items, builds a new r94 with the view's
 * itemClickListener and attaches it. The stored context goes only into that adapter.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * First load of apps edge 2 on the right: makes the grid's adapter from the saved slots.
 */
public class ia4 extends AppsEdgeView.SelectedAppsLoadTask {
    public final AppsEdgeView owner;
    public final Context context;

    public ia4(AppsEdgeView owner, AppsEdgeView view, Context context) {
        owner.super(view, null);
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onPostExecute(ArrayList<t94> apps) {
        publishResult(apps);
        owner.items = apps;
        owner.adapter = new r94(owner.items, context, owner.itemClickListener);
        owner.recyclerView.setAdapter(owner.adapter);
        yf.a(owner.recyclerView, null);
    }
}

/*
 * Completes the first background app load. It stores the loaded list on the layout, builds the
 * adapter around that list with the click listener and the add-button flag, and attaches the
 * adapter to the recycler.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

public class InitialAppLoadTask extends EdgeViewLayout.AppLoadTask {
    public final EdgeViewLayout layout;
    public final Context context;
    public final boolean hidePlusButton;

    public InitialAppLoadTask(EdgeViewLayout owner, EdgeViewLayout target, Context context, boolean hidePlusButton) {
        // owner.super makes the layout the inner task's enclosing instance, and doInBackground
        // reads its settings field from there.
        owner.super(target, null);
        layout = owner;
        this.context = context;
        this.hidePlusButton = hidePlusButton;
    }

    @Override
    public void onPostExecute(Object result) {
        ArrayList<t94> appsToPass = (ArrayList) result;
        super.deliverApps(appsToPass);
        EdgeViewLayout.setAppList(layout, appsToPass);
        // This is the only place the adapter is created; ReloadAppsTask later feeds it through
        // b.
        layout.adapter = new bg4(EdgeViewLayout.getAppList(layout), context, layout.itemClickListener, hidePlusButton);
        layout.recyclerView.setAdapter(EdgeViewLayout.getAdapter(layout));
        yf.a(layout.recyclerView, null);
    }

}

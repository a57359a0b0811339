package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

public class gg4$b extends com.google.android.gms.dynamic.LoadAppsTask {
    @Override
    public void onPostExecute(ArrayList<t94> appList) {
        super.postResult(appList);
        gg4.setApps(owner,appList);
        owner.adapter = new bg4(gg4.getApps(owner),context,owner.itemListener,hidePlusButton);
        owner.recyclerView.setAdapter(gg4.getAdapter(owner));
        yf.a(owner.recyclerView, null);
    }

    public final gg4 owner;
    public final boolean hidePlusButton;
    public final Context context;
    public gg4$b(gg4 owner,gg4 rConstraintLayout,Context context,boolean hidePlusButton) {
        owner.super(rConstraintLayout,null);
        this.owner = owner;
        this.context = context;
        this.hidePlusButton = hidePlusButton;
    }
}

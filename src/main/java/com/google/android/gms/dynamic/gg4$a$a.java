package com.google.android.gms.dynamic;

import java.util.ArrayList;

public class gg4$a$a extends com.google.android.gms.dynamic.LoadAppsTask {
    @Override
    public void onPostExecute(ArrayList<t94> appList) {
        super.postResult(appList);
        gg4.setApps(receiver.owner,appList);
        gg4.getAdapter(receiver.owner).b(gg4.getApps(receiver.owner));
    }

    public final gg4$a receiver;

    public gg4$a$a(gg4$a receiver, gg4 rConstraintLayout) {
        receiver.owner.super(rConstraintLayout,null);
        this.receiver = receiver;
    }
}

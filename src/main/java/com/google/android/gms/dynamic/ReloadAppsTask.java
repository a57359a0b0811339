/*
 * Completes a reload started by the update broadcast. The new list replaces the layout's list and
 * is then given to the adapter that the initial load created, through its b method.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;

public class ReloadAppsTask extends EdgeViewLayout.AppLoadTask {
    public final EdgeBroadcastReceiver receiver;

    public ReloadAppsTask(EdgeBroadcastReceiver receiver, EdgeViewLayout target) {
        // The receiver's layout becomes the enclosing instance of the inner task.
        receiver.layout.super(target, null);
        this.receiver = receiver;
    }

    @Override
    public void onPostExecute(Object result) {
        ArrayList<t94> appsToPass = (ArrayList) result;
        super.deliverApps(appsToPass);
        EdgeViewLayout.setAppList(receiver.layout, appsToPass);
        EdgeViewLayout.getAdapter(receiver.layout).b(EdgeViewLayout.getAppList(receiver.layout));
    }

}

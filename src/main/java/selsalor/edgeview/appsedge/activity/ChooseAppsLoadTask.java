/*
 * Loads the launcher entries that are not already in a slot and installs them as the activity's
 * lower grid. owner.super() gives the inner base class its enclosing activity, and owner also
 * receives the result.
 */
package selsalor.edgeview.appsedge.activity;

import android.annotation.SuppressLint;

import com.google.android.gms.dynamic.p94;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;

import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class ChooseAppsLoadTask extends AppsEdgeActivity.InstalledAppsLoadTask {
    private final AppsEdgeActivity owner;

    public ChooseAppsLoadTask(AppsEdgeActivity owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onPostExecute(ArrayList<t94> list) {
        super.onPostExecute(list);
        owner.chooseApps = list;
        // A fresh adapter is built on each load and bound to owner.chooseListener, which
        // setupChooseList sets before it starts this task.
        owner.chooseAdapter = new p94(owner.chooseApps, owner.context, owner.chooseListener);
        owner.chooseRecycler.setAdapter(owner.chooseAdapter);
        t64.a(owner.chooseRecycler);
    }

}

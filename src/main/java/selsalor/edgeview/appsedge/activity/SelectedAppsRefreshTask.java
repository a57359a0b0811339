/*
 * Reloads the saved slots for reloadApps and pushes them into the existing q94 through a, so the
 * drag-drop wrapper around that adapter is kept instead of rebuilt.
 */
package selsalor.edgeview.appsedge.activity;

import android.annotation.SuppressLint;

import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;

import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class SelectedAppsRefreshTask extends AppsEdgeActivity.SavedAppsLoadTask {
    private final AppsEdgeActivity owner;

    public SelectedAppsRefreshTask(AppsEdgeActivity owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onPostExecute(ArrayList<t94> list) {
        super.onPostExecute(list);

        owner.selectedApps = list;
        owner.selectedAdapter.a(owner.selectedApps);
        owner.selectedAdapter.notifyDataSetChanged();
        t64.a(owner.selectedRecycler);

    }
}

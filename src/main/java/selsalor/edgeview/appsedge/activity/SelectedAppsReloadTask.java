/*
 * Same reload as SelectedAppsRefreshTask, started by FolderUpdateReceiver on a title change. The
 * inner base class gets its enclosing activity from receiver.owner, and every write goes to that
 * activity's list and its existing adapter.
 */
package selsalor.edgeview.appsedge.activity;

import android.annotation.SuppressLint;

import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;

import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class SelectedAppsReloadTask extends AppsEdgeActivity.SavedAppsLoadTask {
    private final FolderUpdateReceiver receiver;

    public SelectedAppsReloadTask(FolderUpdateReceiver receiver) {
        receiver.owner.super();
        this.receiver = receiver;
    }

    @Override
    public void onPostExecute(ArrayList<t94> list) {
        super.onPostExecute(list);
        receiver.owner.selectedApps = list;
        receiver.owner.selectedAdapter.a(receiver.owner.selectedApps);
        receiver.owner.selectedAdapter.notifyDataSetChanged();
        t64.a(receiver.owner.selectedRecycler);
    }
}

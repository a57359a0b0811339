/*
 * Finishes the first load of saved slots: it installs them in a new q94, wraps that for drag and
 * drop, and attaches everything to the slot recycler in the order the drag-drop library needs. It
 * then calls setupChooseList, so the choice grid loads only once selectedApps holds the slots it
 * must leave out.
 */
package selsalor.edgeview.appsedge.activity;

import android.annotation.SuppressLint;

import com.google.android.gms.dynamic.q94;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;

import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class SelectedAppsLoadTask extends AppsEdgeActivity.SavedAppsLoadTask {
    private final AppsEdgeActivity owner;

    public SelectedAppsLoadTask(AppsEdgeActivity owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onPostExecute(ArrayList<t94> list) {
        super.onPostExecute(list);
        owner.selectedApps = list;

        owner.selectedAdapter = new q94(owner.selectedApps, owner.context,
                owner.removeListener, owner.appType);
        // The folder edit callback is set on the adapter before the adapter is wrapped and shown.
        owner.selectedAdapter.f = owner.folderEditListener;
        owner.wrappedAdapter = owner.dragDropManager.createWrappedAdapter(owner.selectedAdapter);

        // Applies the layout manager that setupSelectedList chose from the one-line preference.
        owner.selectedRecycler.setLayoutManager(owner.layoutManager);

        owner.selectedRecycler.setAdapter(owner.wrappedAdapter); // requires *wrapped* adapter
        owner.selectedRecycler.setItemAnimator(owner.itemAnimator);

        // The drag-drop manager attaches to the recycler only after the wrapped adapter is in place.
        owner.dragDropManager.attachRecyclerView(owner.selectedRecycler);
        t64.a(owner.selectedRecycler);
        owner.setupChooseList();
    }

}

/*
 * Reloads the selected-app list off the main thread and, when done, replaces the view's items and
 * hands them to the adapter.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;

public class AppsEdgeRefreshTask extends AppsEdgeView.SelectedAppsLoadTask{

    private final AppsEdgeReceiver receiver;

    public AppsEdgeRefreshTask(AppsEdgeReceiver receiver, AppsEdgeView view) {
        // The enclosing instance is receiver.view; the weak reference is taken to the separate
        // view argument.
        receiver.view.super(view,null);
        this.receiver=receiver;
    }

    @Override
    public void onPostExecute(ArrayList<t94> s) {
        super.publishResult(s);
        receiver.view.items.clear();
        receiver.view.items = s;
        receiver.view.getAdapter(receiver.view).b(receiver.view.items);
    }
}

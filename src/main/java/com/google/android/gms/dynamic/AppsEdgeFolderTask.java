/*
 * Loads a folder's app list in the background, then stores it on the view and opens the folder
 * display for the tapped item.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;

public class AppsEdgeFolderTask extends AppsEdgeView.FolderAppsLoadTask{

    private final AppsEdgeView view;
    private final t94 item;

    public AppsEdgeFolderTask( AppsEdgeView view,AppsEdgeView view1, String packageName, t94 item) {
        // Qualified super call: the inner FolderAppsLoadTask needs view as its enclosing instance.
        view.super(view1,packageName,null);
        this.view=view;
        this.item = item;
    }

    @Override
    public void onPostExecute(ArrayList<t94> s) {
        publishResult(s);
        view.items = s;
        this.view.folderView.showFolder(this.item.b,this.view.items,this.view.context,2);
    }
}

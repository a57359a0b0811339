/*
 * After the load, runs the activity task's own post-execute, then stores the titles and builds a
 * new xb4 over them with the activity's click listener. It sets that adapter on the recycler view
 * and shows noDataView only for an empty list.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import java.util.ArrayList;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

/**
 * Loads the titles of the title editor and shows them, or the no-data text when there are none.
 */
public class vb4 extends ActivityChangeTitle.LoadItemsTask {
    public final ActivityChangeTitle b;

    public vb4(ActivityChangeTitle owner) {
        owner.super(null);
        b = owner;
    }

    @Override
    public void onPostExecute(ArrayList<yb4> result) {
        super.onPostExecute(result);
        b.items = result;
        b.changeManager = new xb4(result, b.context, b.itemClickListener);
        ActivityChangeTitle.getRecyclerView(b).setAdapter(b.changeManager);
        b.noDataView.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

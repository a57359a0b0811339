/*
 * Hooks into the completion of the chooser screen's inner load task, bound to its outer instance
 * through owner.super. When the load finishes, it stores the list on the activity, builds an ie4
 * adapter wired to the activity's selectionListener, attaches it and hides the progress bar.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import java.util.ArrayList;

import selsalor.edgeview.music_edge.activity.ActivityChooseAppAudio;

/**
 * Loads the media-button apps and shows them in the screen's list.
 */
public class ge4 extends ActivityChooseAppAudio.LoadAppsTask {
    public final ActivityChooseAppAudio b;

    public ge4(ActivityChooseAppAudio owner, ActivityChooseAppAudio activity) {
        owner.super(activity, null);
        b = activity;
    }

    @Override
    public void onPostExecute(ArrayList<t94> apps) {
        super.onPostExecute(apps);
        b.appList = apps;
        b.adapter = new ie4(apps, b, b.selectionListener);
        b.recyclerView.setAdapter(b.adapter);
        b.progressBar.setVisibility(View.GONE);
    }
}

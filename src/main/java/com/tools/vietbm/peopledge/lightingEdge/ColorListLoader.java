/*
 * Runs the app-list load from AppLoadTask and, on the UI thread, hands the result to the activity.
 * onPostExecute hides the spinner, replaces colorItems, builds a new adapter wired to
 * colorChangeListener and installs it on the list.
 */
package com.tools.vietbm.peopledge.lightingEdge;

import com.google.android.gms.dynamic.j54;
import com.google.android.gms.dynamic.k54;
import com.google.android.gms.dynamic.yf;

import java.util.ArrayList;

public class ColorListLoader extends ColorLightingActivity.AppLoadTask {
    private final ColorLightingActivity owner;


    public ColorListLoader(ColorLightingActivity activity) {
        // AppLoadTask is an inner class, so its constructor needs the enclosing activity, passed
        // through this qualified super call.
        activity.super();
        owner = activity;
    }

    @Override
    public void onPostExecute(ArrayList<k54> lightingDataArrayList) {
        super.hideProgress(lightingDataArrayList);

        owner.colorItems = lightingDataArrayList;
        owner.adapter = new j54(owner.colorItems, owner.context, owner.colorChangeListener);
        owner.colorLigtingRecyclerView.setAdapter(owner.adapter);

        yf.a(owner.colorLigtingRecyclerView, null);
    }
}

/*
 * Spinner listener that reads the pack name at the chosen position. Only when it differs from
 * MyApplication.barIconPack does it store the name under BAR_ICON_PACK through l04.b, update the
 * two static fields, and ask the activity to reload its apps.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.widget.AdapterView;

import com.tools.vietbm.peopledge.control.MyApplication;

import selsalor.edgeview.appsedge.activity.AppsEdgeActivity;

/**
 * Saves the icon pack chosen in AppsEdgeActivity and reloads its apps with the pack's icons.
 */
public class c94 implements AdapterView.OnItemSelectedListener {
    public final AppsEdgeActivity a;

    public c94(AppsEdgeActivity activity) {
        a = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String pack = a.iconPackNames.get(position);
        // A Spinner also calls onItemSelected when it is first laid out; this check stops that
        // call from saving and reloading a pack that has not changed.
        if (!pack.equals(MyApplication.barIconPack)) {
            l04.b(a.prefs, "BAR_ICON_PACK", pack);
            MyApplication.barIconPack = pack;
            // Any name other than DEFAULT counts as a custom pack.
            MyApplication.hasBarIconPack = !pack.equals("DEFAULT");
            a.reloadApps();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}

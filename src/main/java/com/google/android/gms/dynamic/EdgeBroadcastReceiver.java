/*
 * Handles broadcasts for one edge layout and reacts to three actions. A configuration change
 * rebuilds the grid with a new column count. An update request refreshes the permission prompt and
 * reloads the app list in the background. An unregister request detaches the layout's receiver. A
 * null intent, a null action or any other action does nothing.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tools.vietbm.peopledge.service.AccessibilityActionService;

public class EdgeBroadcastReceiver extends BroadcastReceiver {

    public final EdgeViewLayout layout;

    public EdgeBroadcastReceiver(EdgeViewLayout layout) {
        this.layout = layout;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals("android.intent.action.CONFIGURATION_CHANGED")) {

                    try {
                        // The rebuild is posted to a Handler on the current thread's looper, so
                        // the orientation is read after this dispatch returns; landscape gets 3
                        // columns and any other orientation gets 2.
                        new Handler().post(() -> {
                            if (layout.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                layout.layoutManager = new GridLayoutManager(layout.context, 3, GridLayoutManager.VERTICAL, false);
                            } else {
                                layout.layoutManager = new GridLayoutManager(layout.context, 2, GridLayoutManager.VERTICAL, false);
                            }
                            layout.recyclerView.setLayoutManager(layout.layoutManager);
                        });
                    } catch (Exception e) {
                    }


                } else if (action.equals("ACTION_UPDATE_APPS_EDGE_RC_VIEW")) {

                    // The prompt is shown while t64.a returns false for the accessibility service
                    // class, and hidden once it returns true.
                    if (!t64.a(layout.context, AccessibilityActionService.class)) {
                        layout.permissionRoot.setVisibility(View.VISIBLE);
                    } else {
                        layout.permissionRoot.setVisibility(View.GONE);
                    }
                    // The load runs on the shared thread pool. Its result goes to the adapter that
                    // the initial load creates, so that load must have finished first.
                    new ReloadAppsTask(this, layout).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


                } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    layout.unregisterReceivers();
                }
            }
        }
    }
}

/*
 * Receives broadcasts for an AppsEdgeView and applies them to that view's public fields.
 * Configuration changes and one-line updates rebuild the grid layout manager. An update broadcast
 * starts a background reload of the app list, and an unregister broadcast detaches this receiver
 * from the view's context. A null intent or a null action is ignored.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;

public class AppsEdgeReceiver extends BroadcastReceiver {

    public final AppsEdgeView view;

    public AppsEdgeReceiver(AppsEdgeView view) {
        this.view = view;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                if (action.equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                    try {
                        // new Handler() uses the calling thread's looper and throws if that thread
                        // has none, which the catch absorbs. The rebuild then runs as a later
                        // message on that looper, not inside this callback.
                        Handler handler = new Handler();
                        handler.post(() -> {
                            // Column rule: a preference value of 1 gives one column; otherwise
                            // landscape gives three and portrait two. For example, preference 0 in
                            // portrait yields a 2-column grid. The preference is read with default
                            // 0.
                            if (l04.a(view.prefs, "APPS_EDGE_ONE_LINE_2", 0) == 1) {
                                view.layoutManager = new GridLayoutManager(view.context, 1, GridLayoutManager.VERTICAL, false);
                            } else {
                                if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                    view.layoutManager = new GridLayoutManager(view.context, 3, GridLayoutManager.VERTICAL, false);
                                } else {
                                    view.layoutManager = new GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false);
                                }
                            }
                            view.recyclerView.setLayoutManager(view.layoutManager);
                        });
                    } catch (Exception ignored) {
                    }
                } else if (action.equals("ACTION_UPDATE_APPS_EDGE_VIEW_2")) {
                    Log.d("hjkdhasjk", "update 2");
                    // Each broadcast starts a new task on the thread pool, so overlapping updates
                    // can run in parallel and finish in any order.
                    AppsEdgeRefreshTask refreshTask = new AppsEdgeRefreshTask(this, view);
                    refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                    view.unregisterReceiver();
                } else if (action.equals("ACTION_UPDATE_ONE_LINE_APPS_2")) {
                    // Same column rule as the configuration branch, but applied at once instead of
                    // posted.
                    if (l04.a(view.prefs, "APPS_EDGE_ONE_LINE_2", 0) == 1) {
                        view.layoutManager = new GridLayoutManager(view.context, 1, GridLayoutManager.VERTICAL, false);
                    } else {
                        if (view.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            view.layoutManager = new GridLayoutManager(view.context, 3, GridLayoutManager.VERTICAL, false);
                        } else {
                            view.layoutManager = new GridLayoutManager(view.context, 2, GridLayoutManager.VERTICAL, false);
                        }
                    }
                    view.recyclerView.setLayoutManager(view.layoutManager);
                }
            }
        }
    }
}

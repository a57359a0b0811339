package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tools.vietbm.peopledge.service.AccessibilityActionService;

public class gg4$a extends BroadcastReceiver {
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action;
        if (intent == null) {
            return;
        }

        action = intent.getAction();
        if (action == null) {
            return;
        }

        switch(action){
            case Intent.ACTION_CONFIGURATION_CHANGED:
                // Rebuild the grid so the column count follows the orientation
                try {
                    (new Handler()).post(() -> {
                        if (owner.getResources().getConfiguration().orientation == 2) {
                            owner.layoutManager = new GridLayoutManager(owner.context, 3, 1, false);
                        } else {
                            owner.layoutManager = new GridLayoutManager(owner.context, 2, 1, false);
                        }

                        owner.recyclerView.setLayoutManager(owner.layoutManager);
                    });
                } catch (Exception e) {
                }

                break;
            case "ACTION_UPDATE_APPS_EDGE_RC_VIEW":
                if(!t64.a(owner.context, AccessibilityActionService.class)){
                    owner.permissionRootView.setVisibility(View.VISIBLE);
                }else {
                    owner.permissionRootView.setVisibility(View.GONE);
                }
                com.google.android.gms.dynamic.LoadAppsTask refreshTask = new gg4$a$a( this,owner);
                refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                break;
            case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW":
                owner.unregisterReceiver();
                break;
        }
    }
    public final gg4 owner;
    public gg4$a(gg4 view) {
        this.owner = view;
    }
}

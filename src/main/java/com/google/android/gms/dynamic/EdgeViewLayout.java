/*
 * Edge panel view that shows apps in a grid and launches the one tapped. Building it inflates the
 * layout, picks 3 columns in landscape or 2 otherwise, registers the broadcast receiver and starts
 * a background load; that load's result creates the adapter. Later broadcasts reload the list or
 * change the column count through the receiver. Launching an app, tapping the close area and
 * tapping the permission button all send ACTION_REMOVE_EDGE_VIEW through t64.a, and the permission
 * button also opens an instruction dialog.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityRequest;
import com.tools.vietbm.peopledge.service.AccessibilityActionService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import selsalor.edgeview.appsedge.activity.UnlockActivity;

public class EdgeViewLayout extends ConstraintLayout implements View.OnClickListener {

    /**
     * Set up by a field initializer, which runs before the constructor body, so it exists when
     * initView registers it. The same instance must be passed when it is unregistered.
     */
    public BroadcastReceiver closeReceiver = new EdgeBroadcastReceiver(this);
    public RecyclerView recyclerView;
    public bg4 adapter;
    public Context context;
    public bg4.a itemClickListener;
    /**
     * Each load task replaces this whole list with its result rather than editing it in place.
     */
    public ArrayList<t94> appList;
    public q34 settings;
    /**
     * Rebuilt on each configuration change: 3 columns in landscape, 2 otherwise.
     */
    public GridLayoutManager layoutManager;
    public AppCompatButton permissionButton;
    public LinearLayout permissionRoot;
    public ConstraintLayout selectedAppContainer;

    @SuppressLint("StaticFieldLeak")
    public class AppLoadTask extends AsyncTask {
        public WeakReference<EdgeViewLayout> owner;

        public AppLoadTask(EdgeViewLayout owner, EdgeBroadcastReceiver receiver) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public Object doInBackground(Object[] voidArr) {
            // Starts as an empty list, so a failed load delivers no apps rather than null.
            ArrayList<t94> appEntries = new ArrayList<>();
            try {
                appEntries = t64.c(owner.get().getContext(), settings);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return appEntries;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Passes the result only to AsyncTask's default onPostExecute; subclasses call this before
         * they store the list.
         */
        public void deliverApps(ArrayList<t94> result) {
            super.onPostExecute(result);
        }
    }

    /**
     * Uses field d as the package name to get a launch intent. A package with no launch intent
     * starts nothing and sends no remove broadcast.
     */
    public void launchApp(t94 applicationInfo) {
        try {
            PackageManager conPm = this.context.getPackageManager();
            Intent conActivity = conPm.getLaunchIntentForPackage(applicationInfo.d);
            if (conActivity != null) {
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
                // context.
                conActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                KeyguardManager keyguardManager = (KeyguardManager) this.context.getSystemService(Context.KEYGUARD_SERVICE);
                // With no KeyguardManager the screen counts as unlocked; otherwise the keyguard
                // lock state decides.
                Boolean locked = keyguardManager != null;
                if (locked) {
                    locked = keyguardManager.isKeyguardLocked();
                }
                if (locked) {
                    // On a locked screen the launch intent is stored as the action extra, and
                    // UnlockActivity is started instead of the app.
                    this.context.startActivity(new Intent(this.context, UnlockActivity.class).putExtra("action", conActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else {
                    this.context.startActivity(conActivity);
                }
                // The remove request is sent after the start call on both the locked and the
                // unlocked path.
                t64.a("ACTION_REMOVE_EDGE_VIEW", this.context);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Tapping the close area only asks for the panel to be removed.
        if (id == R.id.info_contain) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", this.context);
        } else if (id == R.id.btn_rq_permision) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", this.context);
            String title = context.getResources().getString(R.string.enable_accessibility_button);
            String instructions = context.getResources().getString(R.string.enable_accessibility_instructions);
            Intent intent = new Intent(context, DialogActivityRequest.class);
            Bundle bundle = new Bundle();
            // The dialog's title and body come from string resources, and its id is fixed at 1.
            bundle.putInt("BUNDLE_ID_DIALOG", 1);
            bundle.putString("BUNDLE_TITLE_DIALOG", title);
            bundle.putString("BUNDLE_CONTAIN_DIALOG", instructions);
            intent.putExtras(bundle);
            intent.addFlags(805306368);
            context.startActivity(intent);
        }
    }

    /**
     * There is only a single-argument constructor, so this view can be built in code but not
     * inflated from XML.
     */
    public EdgeViewLayout(Context context) {
        super(context);
        this.initView(context);
    }

    public static ArrayList getAppList(EdgeViewLayout layout) {
        return layout.appList;
    }

    /**
     * Returns the list it stores, so callers can use the value in the same expression.
     */
    public static ArrayList setAppList(EdgeViewLayout layout, ArrayList apps) {
        layout.appList = apps;
        return apps;
    }

    public static bg4 getAdapter(EdgeViewLayout layout) {
        return layout.adapter;
    }

    @SuppressLint("StaticFieldLeak")
    public void initView(Context context) {
        // The context must be stored before registerReceivers, which registers on it.
        this.context = context;
        settings = t64.d(context);
        registerReceivers();
        LayoutInflater.from(context).inflate(R.layout.recent_edge_view_left, this, true);
        View viewCloseArea = findViewById(R.id.info_contain);
        selectedAppContainer = findViewById(R.id.sellected_app);
        recyclerView = findViewById(R.id.recyclerView);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
        } else {
            layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        }

        appList = sh.a(recyclerView, layoutManager);
        itemClickListener = (i, applicationInfo) -> {
            launchApp(applicationInfo);
        };

        // The add-button setting is an int that defaults to 0; only the value 1 turns the flag on.
        boolean plusButton = l04.a(settings, "ENABLE_ADD_BUTTON", 0) == 1;
        // The adapter does not exist until this task's onPostExecute runs.
        new InitialAppLoadTask(this, this, context, plusButton).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        viewCloseArea.setOnClickListener(this);

        // Must run before the next line, because it is what assigns permissionButton.
        initPermissionView();
        permissionButton.setOnClickListener(this);
    }

    public void applyBackground(int[] colorIntArray) {
        // A null or one-element array leaves the background unchanged, and only index 0 is ever
        // read.
        if (colorIntArray != null && colorIntArray.length > 1) {
            // 9696 selects the shadow drawable instead of a plain color
            if (colorIntArray[0] == 9696) {
                selectedAppContainer.setBackground(getResources().getDrawable(R.drawable.shadow));
            } else {
                selectedAppContainer.setBackgroundColor(colorIntArray[0]);
            }
        }
    }

    public void initPermissionView() {
        permissionRoot = findViewById(R.id.request_permision_root_view);
        TextView textView = findViewById(R.id.permision_content);
        permissionButton = findViewById(R.id.btn_rq_permision);

        textView.setText(context.getString(R.string.enable_accessibility_instructions));
        // Applies the same visibility rule as the update broadcast, so the prompt is right from
        // the start.
        if (!t64.a(context, AccessibilityActionService.class)) {
            permissionRoot.setVisibility(View.VISIBLE);
        } else {
            permissionRoot.setVisibility(View.GONE);
        }

    }

    public void registerReceivers() {
        // All three actions share one filter, so the single receiver instance gets each of them.
        IntentFilter conclass = new IntentFilter();
        conclass.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        conclass.addAction("ACTION_UPDATE_APPS_EDGE_RC_VIEW");
        conclass.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");

        context.registerReceiver(closeReceiver, conclass);
    }

    public void unregisterReceivers() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException;
        // catching it means a second call does nothing.
        try {
            context.unregisterReceiver((BroadcastReceiver) closeReceiver);
        } catch (IllegalArgumentException unused) {
        }
    }

}

/*
 * Shows app entries (t94, whose field d holds a package name) as a tappable grid and starts the
 * app that is tapped. initView inflates the layout, registers receiver a, and picks 3 grid columns
 * in landscape or 2 otherwise. It then starts task b, whose onPostExecute stores the loaded list
 * in apps and builds the bg4 adapter. Receiver a later rebuilds the grid on configuration changes,
 * reloads apps into the existing adapter through a.b, and unregisters itself on request. A
 * permission panel stays visible while t64.a(context, AccessibilityActionService.class) returns
 * false.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityRequest;
import com.tools.vietbm.peopledge.service.AccessibilityActionService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import selsalor.edgeview.appsedge.activity.UnlockActivity;

public class gg4 extends ConstraintLayout implements View.OnClickListener {
    /**
     * Replaced as a whole by each load task's onPostExecute; the adapter receives this list on the
     * first load and on each refresh.
     */
    public ArrayList<t94> apps;
    public RecyclerView recyclerView;
    public Context context;
    public GridLayoutManager layoutManager;
    /**
     * Built in initView before the load task starts, because task b hands it to the new bg4
     * adapter; each tap passes the selected entry to launchApp.
     */
    public bg4.a itemListener;
    public LinearLayout permissionRootView;
    public AppCompatButton permissionButton;
    public ConstraintLayout selectedAppView;
    /**
     * Set from t64.d; read for ENABLE_ADD_BUTTON and passed to t64.c when apps are loaded.
     */
    public q34 prefs;
    public bg4 adapter;
    /**
     * Created with this view as its owner so broadcasts can reach this view's fields; registered
     * in initView and removed by unregisterReceiver.
     */
    public BroadcastReceiver receiver = new a(this);

    /**
     * Packages without a launch intent are skipped silently. FLAG_ACTIVITY_NEW_TASK is needed
     * because context need not be an Activity. If startActivity throws, the catch ends the method
     * before ACTION_REMOVE_EDGE_VIEW is sent, so the view stays in place.
     */
    public void launchApp(t94 app){
        try {
            String packageName = app.d;
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntent == null) {
                return;
            }
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean isLock = false;
            KeyguardManager km = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
            // A missing KeyguardManager is treated as unlocked.
            if (km != null) {
                isLock = km.isKeyguardLocked();
            } else {
                isLock = false;
            }

            // A locked screen has to be unlocked before the app can be opened
            if (isLock) {
                // The real launch intent goes along as the parcelable extra "action".
                context.startActivity(new Intent(context, UnlockActivity.class)
                        .putExtra("action", launchIntent)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else {
                context.startActivity(launchIntent);
            }
            t64.a("ACTION_REMOVE_EDGE_VIEW", context);
        }catch (Exception ignore){
        }
    }

    @Override
    public void onClick(View view) {
        // Both handled ids first send ACTION_REMOVE_EDGE_VIEW; any other id does nothing.
        switch (view.getId()){
            case R.id.info_contain:
                t64.a("ACTION_REMOVE_EDGE_VIEW",context);
                break;
            case R.id.btn_rq_permision:
                t64.a("ACTION_REMOVE_EDGE_VIEW",context);
                // Dialog id 1 and the accessibility title and instructions travel as extras under
                // the BUNDLE_* keys.
                int applyQ = 1;
                String accessibilityPermissionTitle = context.getResources().getString(R.string.enable_accessibility_button);
                String accessibilityPermissionContain = context.getResources().getString(R.string.enable_accessibility_instructions);
                Intent intent = new Intent(context, DialogActivityRequest.class);
                Bundle extras = new Bundle();
                extras.putInt("BUNDLE_ID_DIALOG",applyQ);
                extras.putString("BUNDLE_TITLE_DIALOG",accessibilityPermissionTitle);
                extras.putString("BUNDLE_CONTAIN_DIALOG",accessibilityPermissionContain);
                intent.putExtras(extras);
                // SINGLE_TOP reuses a DialogActivityRequest already at the top of its task instead
                // of stacking a second one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                context.startActivity(intent);
                break;
        }
    }

    public gg4(Context context) {
        super(context);

        initView(context);
    }

    /**
     * Static accessors used by the nested task classes; setApps returns the same list it stored.
     */
    public static ArrayList<t94> getApps(gg4 view) {
        return view.apps;
    }

    public static ArrayList<t94> setApps(gg4 view, ArrayList<t94> apps) {
        view.apps = apps;
        return apps;
    }

    public static bg4 getAdapter(gg4 view) {
        return view.adapter;
    }

    @SuppressLint("StaticFieldLeak")
    public void initView(Context context) {
        this.context = context;
        // prefs has to be set before the load task is created, because its background step reads
        // it.
        prefs = t64.d(context);
        registerReceiver();
        LayoutInflater.from(context).inflate(R.layout.recent_edge_view, this, true);
        View slideUptView = findViewById(R.id.info_contain);
        selectedAppView = findViewById(R.id.sellected_app);
        recyclerView = findViewById(R.id.recyclerView);
        // For example, a landscape device gets 3 columns and a portrait one gets 2; receiver a
        // repeats this choice when the configuration changes.
        Configuration mConfiguration = this.getResources().getConfiguration();
        int ori = mConfiguration.orientation;
        if (ori == Configuration.ORIENTATION_LANDSCAPE){
            layoutManager = new GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false);
        }else {
            layoutManager = new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false);
        }
        // This first list comes from sh.a; task b overwrites it once loading finishes.
        apps =  sh.a(recyclerView, layoutManager);
        itemListener = (position, appSelected) -> launchApp(appSelected);
        // hidePlusBtn is true only when ENABLE_ADD_BUTTON is stored as 1; the default of 0 gives
        // false.
        boolean hidePlusBtn = false;
        if (l04.a(prefs,"ENABLE_ADD_BUTTON",0) == 1){
            hidePlusBtn = true;
        }
        // Runs on the shared thread pool, so it does not wait behind other AsyncTasks on the
        // serial executor.
        new b(this,this,context,hidePlusBtn).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[0]);

        slideUptView.setOnClickListener(this);
        // Must run before the next line, because it assigns permissionButton, which is null until
        // then.
        updatePermissionView();
        permissionButton.setOnClickListener(this);
    }

    public void applyBackground(int[] colors) {
        // A null array or one with fewer than two entries leaves the background unchanged, and
        // only colors[0] is read. For example, {0xFF202020, 0} sets that color.
        if (colors != null && colors.length > 1) {
            // 9696 selects the shadow drawable instead of a plain color
            if (colors[0] == 9696){
                Drawable d = getResources().getDrawable(R.drawable.shadow);
                selectedAppView.setBackground(d);
            }else {
                selectedAppView.setBackgroundColor(colors[0]);
            }
        }
    }

    public void updatePermissionView(){
        // The views are looked up on every call, and the call also fills permissionRootView, which
        // receiver a uses later.
        permissionRootView = findViewById(R.id.request_permision_root_view);
        TextView permissionTitle = findViewById(R.id.permision_content);
        permissionButton = findViewById(R.id.btn_rq_permision);

        String instructions = context.getString(R.string.enable_accessibility_instructions);
        permissionTitle.setText(instructions);
        // The panel is shown while t64.a returns false and hidden once it returns true.
        if(!t64.a(context, AccessibilityActionService.class)){
            permissionRootView.setVisibility(VISIBLE);
        }else {
            permissionRootView.setVisibility(GONE);
        }
    }

    public void registerReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        intentFilter.addAction("ACTION_UPDATE_APPS_EDGE_RC_VIEW");
        intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        context.registerReceiver(receiver,intentFilter);
    }
    /**
     * IllegalArgumentException means the receiver is not registered, so a second call does no
     * harm.
     */
    public void unregisterReceiver(){
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignore) {
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        public WeakReference<gg4> viewRef;

        public LoadAppsTask(gg4 view, a receiver) {
            this.viewRef = new WeakReference<gg4>(view);
        }
        @Override
        public ArrayList<t94> doInBackground(Void... voids) {
            ArrayList appList = new ArrayList();

            // If the weak reference was cleared, get() returns null; the catch absorbs the
            // resulting NullPointerException and the empty list is returned instead of null.
            try {
                appList = t64.c(this.viewRef.get().getContext(), prefs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return appList;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public void postResult(ArrayList<t94> appList) {
            super.onPostExecute(appList);
        }
    }

    /**
     * Handles configuration changes and the two custom actions for the view fixed in owner at
     * construction.
     */
    public static class a extends BroadcastReceiver {
        @SuppressLint("StaticFieldLeak")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            // Null intents and null actions are ignored.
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
                            // onReceive runs on the main thread, so the new Handler posts to the
                            // main looper and the swap happens after onReceive returns.
                            // Orientation 2 is ORIENTATION_LANDSCAPE, which gives 3 columns.
                            if (owner.getResources().getConfiguration().orientation == 2) {
                                owner.layoutManager = new GridLayoutManager(owner.context, 3, GridLayoutManager.VERTICAL, false);
                            } else {
                                owner.layoutManager = new GridLayoutManager(owner.context, 2, GridLayoutManager.VERTICAL, false);
                            }

                            // Setting the new manager makes the RecyclerView lay out again with
                            // the new column count.
                            owner.recyclerView.setLayoutManager(owner.layoutManager);
                        });
                    } catch (Exception e) {
                    }

                    break;
                case "ACTION_UPDATE_APPS_EDGE_RC_VIEW":
                    // On refresh the permission panel is checked again and apps are reloaded
                    // through a.b, which updates the existing adapter rather than making a new
                    // one.
                    if(!t64.a(owner.context, AccessibilityActionService.class)){
                        owner.permissionRootView.setVisibility(View.VISIBLE);
                    }else {
                        owner.permissionRootView.setVisibility(View.GONE);
                    }
                    LoadAppsTask refreshTask = new b( this,owner);
                    refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    break;
                case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW":
                    // After this, later broadcasts no longer reach this view.
                    owner.unregisterReceiver();
                    break;
            }
        }
        public final gg4 owner;
        public a(gg4 view) {
            this.owner = view;
        }

        public static class b extends LoadAppsTask {
            @Override
            public void onPostExecute(ArrayList<t94> appList) {
                super.postResult(appList);
                gg4.setApps(receiver.owner,appList);
                // Until the first load has made the adapter there is none to update; that load fills it.
                if (gg4.getAdapter(receiver.owner) != null) gg4.getAdapter(receiver.owner).b(gg4.getApps(receiver.owner));
            }

            public final a receiver;

            public b(a receiver, gg4 rConstraintLayout) {
                receiver.owner.super(rConstraintLayout,null);
                this.receiver = receiver;
            }
        }
    }

    public static class b extends LoadAppsTask {
        @Override
        public void onPostExecute(ArrayList<t94> appList) {
            super.postResult(appList);
            gg4.setApps(owner,appList);
            // The first load creates the adapter from the loaded list, the tap listener and the
            // plus-button flag, then attaches it; a.b later reuses this adapter.
            owner.adapter = new bg4(gg4.getApps(owner),context,owner.itemListener,hidePlusButton);
            owner.recyclerView.setAdapter(gg4.getAdapter(owner));
            yf.a(owner.recyclerView, null);
        }

        public final gg4 owner;
        public final boolean hidePlusButton;
        public final Context context;
        public b(gg4 owner,gg4 rConstraintLayout,Context context,boolean hidePlusButton) {
            owner.super(rConstraintLayout,null);
            this.owner = owner;
            this.context = context;
            this.hidePlusButton = hidePlusButton;
        }
    }
}

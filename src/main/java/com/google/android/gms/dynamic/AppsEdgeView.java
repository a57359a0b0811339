/*
 * Shows the selected apps as a grid, opens folders and launches apps. The constructor reads
 * preferences, registers its broadcast receiver, inflates the layout, picks the column count and
 * starts a background load. The receiver and the task subclasses then replace the public fields,
 * chiefly items and layoutManager. itemClickListener forwards taps to launchItem, and onClick
 * handles the edit button and the info container.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import selsalor.edgeview.appsedge.activity.AppsEdgeActivity;
import selsalor.edgeview.appsedge.activity.UnlockActivity;
import selsalor.edgeview.appsedge.view.FolderAppView;

public class AppsEdgeView extends ConstraintLayout implements View.OnClickListener {

    public RecyclerView recyclerView;
    public TextView editButton;
    public ConstraintLayout selectedAppContainer;
    public FolderAppView folderView;
    public Context context;
    public r94 adapter;
    public q34 prefs;

    /**
     * The current app list; tasks and the receiver replace it with a new list when they complete.
     */
    public ArrayList<t94> items;

    public r94.a itemClickListener;
    public GridLayoutManager layoutManager;
    /**
     * Created by the field initializer, which runs before the constructor body, so
     * registerReceiver below already has a receiver to register.
     */
    public BroadcastReceiver receiver = new AppsEdgeReceiver(this);

    public AppsEdgeView(Context context) {
        super(context);
        this.context = context;
        this.prefs = t64.d(context);
        // Registered before inflation; the receiver's unregister branch undoes it through
        // unregisterReceiver.
        registerReceiver();

        LayoutInflater.from(context).inflate(R.layout.apps_edge_view, this, true);

        recyclerView = findViewById(R.id.recyclerView);
        editButton = findViewById(R.id.btn_edit);
        selectedAppContainer = findViewById(R.id.sellected_app);
        folderView = findViewById(R.id.folderView);
        View container = findViewById(R.id.info_contain);

        // Same rule the receiver uses: preference 1 gives one column, otherwise three in landscape
        // and two in portrait.
        layoutManager = l04.a(prefs, "APPS_EDGE_ONE_LINE_2", 0) == 1
                ? new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false)
                : (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        ? new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
                        : new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));

        items = sh.a(recyclerView, layoutManager);

        itemClickListener = (position, item) -> launchItem(item);

        ia4 loadTask = new ia4(this, this, context);
        // THREAD_POOL_EXECUTOR runs tasks in parallel, unlike the serial executor that plain
        // execute() uses.
        loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        editButton.setOnClickListener(this);
        selectedAppContainer.setOnClickListener(this);
        container.setOnClickListener(this);
    }

    public static r94 getAdapter(AppsEdgeView v) {
        return v.adapter;
    }

    @SuppressLint("StaticFieldLeak")
    public void launchItem(t94 item) {
        try {
            String key = item.d;
            String className = item.e;

            // An item whose d contains the folder marker opens the folder through a background
            // load and launches nothing.
            if (key.contains("appsedge_folder")) {
                FolderAppsLoadTask folderTask = new AppsEdgeFolderTask(this, this, item.d, item);
                folderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else {
                t64.a("ACTION_REMOVE_EDGE_VIEW", context);

                Intent launchIntent;
                // A null or blank class name, such as "  ", which trims to "", falls back to the
                // package's launch intent. getLaunchIntentForPackage returns null when the package
                // has no launch entry, which leads to the fallback branch below.
                if (className == null || className.trim().equals("")) {
                    launchIntent = context.getPackageManager().getLaunchIntentForPackage(key);
                } else {
                    launchIntent = new Intent("android.intent.action.MAIN");
                    // Otherwise the intent names the exact activity; starting it throws if that
                    // component does not exist, and the outer catch handles that.
                    launchIntent.setComponent(new ComponentName(item.d, item.e));
                }

                if (launchIntent != null) {
                    // NEW_TASK is required when starting an activity from a non-Activity context,
                    // which this view's context may be.
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    boolean isLocked = km != null && km.isKeyguardLocked();

                    // While the keyguard is locked, the launch intent travels as the "action"
                    // extra to UnlockActivity instead of starting directly.
                    if (isLocked) {
                        Intent unlockIntent = new Intent(context, UnlockActivity.class)
                                .putExtra("action", launchIntent)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(unlockIntent);
                    } else {
                        context.startActivity(launchIntent);
                    }
                } else {
                    try {
                        // With no launch intent, AppsEdgeActivity opens with APP_TYPE 2; a missing
                        // activity is ignored.
                        Intent activityIntent = new Intent(context, AppsEdgeActivity.class);
                        activityIntent.putExtra("APP_TYPE", 2);
                        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(activityIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        } catch (Exception e) {
            // Any failure above, such as a null d or an unknown component, ends here: the edge
            // view is removed, and t64.c and t64.b are called with the package and a message.
            t64.a("ACTION_REMOVE_EDGE_VIEW", context);
            t64.c(context, item.d);
            t64.b("Download app first", context);
        }
    }

    public void applyColors(int[] colors) {
        // Needs at least two entries, else nothing changes. colors[0] equal to 9696 selects the
        // shadow drawable instead of a plain color, and colors[1] sets the edit text color.
        if (colors != null && colors.length > 1) {
            if (colors[0] == 9696) {
                Drawable background = getResources().getDrawable(R.drawable.shadow);
                selectedAppContainer.setBackground(background);
            } else {
                selectedAppContainer.setBackgroundColor(colors[0]);
            }
            editButton.setTextColor(colors[1]);
        }
    }

    public void registerReceiver() {
        IntentFilter filter = sh.a(Intent.ACTION_CONFIGURATION_CHANGED, "ACTION_UPDATE_APPS_EDGE_VIEW_2", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW", "ACTION_UPDATE_ONE_LINE_APPS_2");
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver() {
        // Context throws IllegalArgumentException for a receiver that is not registered;
        // swallowing it makes repeated calls harmless.
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_edit) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", context);

            try {
                Intent intent = new Intent(context, AppsEdgeActivity.class);
                intent.putExtra("APP_TYPE", 2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }

        } else if (v.getId() == R.id.info_contain) {
            folderView.onInfoClick(context);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @SuppressLint("StaticFieldLeak")
    public class SelectedAppsLoadTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        public WeakReference<AppsEdgeView> contextRef;

        public SelectedAppsLoadTask(AppsEdgeView view, AppsEdgeReceiver r) {
            contextRef = new WeakReference<>(view);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<t94> doInBackground(Void... params) {
            ArrayList<t94> installedApps = new ArrayList<>();
            try {
                Log.d("hjkdhasjk", "getListAppSellected2 2");
                // If the view has been collected, get() returns null and the resulting exception
                // is caught, so the task yields an empty list instead of failing.
                installedApps = t64.e(contextRef.get().getContext(), prefs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return installedApps;
        }

        /**
         * Lets subclasses run AsyncTask's base onPostExecute first, since their own override
         * replaces it.
         */
        public void publishResult(ArrayList<t94> s) {
            super.onPostExecute(s);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FolderAppsLoadTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        public WeakReference<AppsEdgeView> activityRef;
        public String packageName;

        public FolderAppsLoadTask(AppsEdgeView view, String packageName, AppsEdgeReceiver r) {
            activityRef = new WeakReference<>(view);
            this.packageName = packageName;
        }

        @Override
        public ArrayList<t94> doInBackground(Void... params) {
            ArrayList<t94> folderItems = new ArrayList<>();
            try {
                // Same fallback as the selected-app load: any failure, including a collected view,
                // returns an empty list.
                folderItems = t64.a(activityRef.get().getContext(), prefs, packageName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return folderItems;
        }

        public void publishResult(ArrayList<t94> folderItems) {
            super.onPostExecute(folderItems);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}

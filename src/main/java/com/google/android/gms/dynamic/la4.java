/*
 * Builds an edge panel of app shortcuts as a ConstraintLayout. The constructor registers a
 * broadcast receiver, inflates the panel layout, picks a grid span from a preference and the
 * screen orientation, and starts background loading through ma4. Tapping an item goes through
 * launchApp, which either opens a folder through FolderUpdateTask or starts the target activity,
 * passing it to UnlockActivity when the keyguard is locked. EdgeReceiver re-picks the span on
 * configuration or one-line changes, reloads the list on request and unregisters on a shutdown
 * broadcast. The view, its tasks and the receiver all share listApps, layoutManager and
 * recyclerView.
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
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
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

public class la4 extends ConstraintLayout implements View.OnClickListener {
    /**
     * Created in the field initializer, which runs before the constructor body, so
     * registerReceivers() already has a receiver to register during construction.
     */
    public BroadcastReceiver mReceiver = new EdgeReceiver(this);
    public r94 adapter;
    public GridLayoutManager layoutManager;
    public r94.a itemClickListener;
    public ArrayList<t94> listApps;
    public q34 prefs;
    public RecyclerView recyclerView;
    public TextView edit;
    public Context context;
    public ConstraintLayout selected;
    public FolderAppView folderView;

    public la4(Context context) {
        super(context);
        this.context = context;
        prefs = t64.d(context);
        // Registration uses the context field, so this call must stay after the assignment above.
        registerReceivers();

        LayoutInflater.from(context).inflate(R.layout.apps_edge_view_left, this, true);
        recyclerView = findViewById(R.id.recyclerView);
        edit = findViewById(R.id.btn_edit);
        View info = findViewById(R.id.info_contain);
        selected = findViewById(R.id.sellected_app);
        folderView = findViewById(R.id.folderView);

        // Span rule, repeated in EdgeReceiver: a stored APPS_EDGE_ONE_LINE_2 of 1 gives one
        // column. Any other value, 0 by default, gives 2 columns in portrait and 3 in landscape.
        // For example, a value of 0 on a landscape screen takes the span 3 branch.
        boolean oneLine = l04.a(prefs, "APPS_EDGE_ONE_LINE_2", 0) == 1;
        if (!oneLine) {
            if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                this.layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            } else {
                this.layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            }
        } else {
            this.layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        }

        listApps = sh.a(this.recyclerView, this.layoutManager);
        // The clicked view is ignored; only the t94 item decides what launchApp does.
        this.itemClickListener = (view, app) -> launchApp(app);

        // Loading runs on the shared thread pool so the constructor does not wait for it; ma4 is
        // handed this view twice plus the context.
        new ma4(this, this, context).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]
        );

        edit.setOnClickListener(this);
        info.setOnClickListener(this);
        selected.setOnClickListener(this);
    }

    // Applies the panel background and the edit button text colour
    public void applyColors(int[] list) {
        // Arrays with fewer than two entries are ignored. Entry 0 sets the selected area's
        // background and entry 1 the edit button's text colour.
        if (list != null && list.length > 1) {
            int listColors = list[0];
            int textColor = list[1];
            // The value 9696 selects the shadow drawable instead of being applied; every other
            // value goes to setBackgroundColor as a colour int.
            if (listColors == 9696) {
                selected.setBackground(getResources().getDrawable(R.drawable.shadow));
            } else {
                selected.setBackgroundColor(listColors);
            }
            edit.setTextColor(textColor);
        }
    }

    //register Broadcast Receiver
    public void registerReceivers() {
        // The panel listens for configuration changes plus three custom actions, all handled in
        // EdgeReceiver.onReceive.
        IntentFilter intentFilter = sh.a(Intent.ACTION_CONFIGURATION_CHANGED, "ACTION_UPDATE_APPS_EDGE_VIEW_2", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW", "ACTION_UPDATE_ONE_LINE_APPS_2");
        context.registerReceiver(mReceiver, intentFilter);
    }

    //unregister Broadcast Receiver
    public void unregisterReceivers() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so a repeated call returns quietly.
        try {
            context.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    // Loads the edge apps in the background
    @SuppressLint("StaticFieldLeak")
    public class AppLoadTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        /**
         * Held weakly so a pending task does not keep the view alive after it is gone.
         */
        private WeakReference<la4> wr;

        AppLoadTask(la4 view, EdgeReceiver receiver) {
            wr = new WeakReference<>(view);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected ArrayList<t94> doInBackground(Void... voids) {
            ArrayList<t94> result = new ArrayList<>();
            try {
                // If the view has been collected, wr.get() gives null and the resulting
                // NullPointerException is caught like any other failure, leaving the empty list
                // created above as the result.
                result = t64.e(wr.get().getContext(), prefs);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public void deliverResult(ArrayList<t94> result) {
            super.onPostExecute(result);
        }
    }

    //Action Click item in edgeview
    @SuppressLint("StaticFieldLeak")
    public void launchApp(final t94 app) {
        try {
            String packageName = app.d;
            String className = app.e;
            // Folder entries are marked by "appsedge_folder" in their package name, and that same
            // name keys the folder's app list in FolderLoadTask.
            boolean isFolder = packageName.contains("appsedge_folder");

            if (isFolder) {

                new FolderUpdateTask(la4.this, packageName, app)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } else {

                t64.a("ACTION_REMOVE_EDGE_VIEW",context);

                Intent actionIntent;
                // A null or blank class name falls back to the package's launch intent, which
                // PackageManager returns as null when the package has none. Otherwise an explicit
                // ACTION_MAIN intent targets the stored component.
                if (className == null || className.trim().equals("")) {
                    PackageManager pm = context.getPackageManager();
                    actionIntent = pm.getLaunchIntentForPackage(packageName);
                } else {
                    actionIntent = new Intent(Intent.ACTION_MAIN);
                    actionIntent.setComponent(new ComponentName(packageName, className));
                }

                if (actionIntent != null) {

                    // NEW_TASK lets startActivity work from a context that is not an Activity.
                    actionIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
                    boolean isPhoneLocked = false;

                    if (myKM != null) {
                        // Below Lollipop, or with no KeyguardManager, isPhoneLocked stays false
                        // and the intent is started directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            isPhoneLocked = myKM.isKeyguardLocked();
                        }
                    }

                    // When locked, the built intent travels as the "action" extra of an
                    // UnlockActivity start instead of being started here.
                    if (isPhoneLocked)
                        context.startActivity(new Intent(context, UnlockActivity.class).putExtra("action", actionIntent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    else
                        context.startActivity(actionIntent);
                } else {

                    try {
                        // No launch intent could be built, so AppsEdgeActivity opens with APP_TYPE
                        // 2, the same extra the edit button sends.
                        Intent settingsIntent = new Intent(context, AppsEdgeActivity.class);
                        settingsIntent.putExtra("APP_TYPE",2);
                        settingsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK
                        );
                        context.startActivity(settingsIntent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        } catch (Exception e) {
            // Any failure above ends here, such as ActivityNotFoundException for a missing
            // component or a null package name hitting contains(). The edge view is removed, t64.c
            // receives the package name, and the "Download app first" text goes to t64.b.
            e.printStackTrace();
            t64.a("ACTION_REMOVE_EDGE_VIEW",context);
            t64.c(context, app.d);
            t64.b("Download app first",context);
        }
    }

    // Loads the apps of a folder in the background
    @SuppressLint("StaticFieldLeak")
    public class FolderLoadTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        private WeakReference<la4> wr;
        private String key;

        /**
         * key is the folder's package name, which doInBackground passes to t64.a to load that
         * folder's apps.
         */
        FolderLoadTask(la4 view, String key, EdgeReceiver receiver) {
            wr = new WeakReference<>(view);
            this.key = key;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected ArrayList<t94> doInBackground(Void... voids) {
            ArrayList<t94> result = new ArrayList<>();
            try {
                result = t64.a(wr.get().getContext(), prefs, this.key);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        public void deliverResult(ArrayList<t94> result) {
            super.onPostExecute(result);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                try {
                    Intent i = new Intent(context, AppsEdgeActivity.class);
                    i.putExtra("APP_TYPE",2);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                    );
                    context.startActivity(i);
                    // The edge view is removed after a successful start and also when no activity
                    // is found, so the panel closes in both cases.
                    t64.a("ACTION_REMOVE_EDGE_VIEW",context);
                } catch (ActivityNotFoundException e) {
                    t64.a("ACTION_REMOVE_EDGE_VIEW",context);
                }
                break;
            case R.id.info_contain:
                folderView.onInfoClick(context);
                break;
            case R.id.sellected_app:
                // Taps on the selected-app area are taken by its listener and do nothing.
                break;
        }
    }

    private class EdgeReceiver extends BroadcastReceiver {
        private final la4 outer;

        EdgeReceiver(la4 outer) {
            this.outer = outer;
        }

        @Override
        @SuppressLint("StaticFieldLeak")
        public void onReceive(final Context context, Intent intent) {
            // Null intents and null actions are ignored, and an action matching none of the four
            // branches does nothing.
            if (intent != null) {
                String action = intent.getAction();
                if (action != null) {
                    if (action.equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                        try {
                            // new Handler() binds to the looper of the thread running onReceive,
                            // so the span change is posted to run after the current dispatch
                            // rather than inside it.
                            new Handler().post(() -> {
                                boolean oneLine;
                                oneLine = l04.a(outer.prefs, "APPS_EDGE_ONE_LINE_2", 0) == 1;
                                if (!oneLine) {
                                    if (outer.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                        outer.layoutManager = new GridLayoutManager(outer.context, 2, GridLayoutManager.VERTICAL, false);
                                    } else {
                                        outer.layoutManager = new GridLayoutManager(outer.context, 3, GridLayoutManager.VERTICAL, false);
                                    }
                                } else {
                                    outer.layoutManager = new GridLayoutManager(outer.context, 1, GridLayoutManager.VERTICAL, false);
                                }
                                // Setting the new manager makes the list lay out again with the
                                // chosen span.
                                outer.recyclerView.setLayoutManager(outer.layoutManager);
                            });
                        } catch (Exception e) {
                        }
                    } else if (action.equals("ACTION_UPDATE_APPS_EDGE_VIEW_2")) {
                        @SuppressLint("StaticFieldLeak")
                        class ReloadAppsTask extends AppLoadTask {
                            ReloadAppsTask(la4 view, EdgeReceiver receiver) {
                                super(view, receiver);
                            }

                            @Override
                            public void onPostExecute(ArrayList<t94> result) {
                                super.deliverResult(result);
                                outer.listApps = result;
                                // Until the first load has made the adapter there is none to update; that load fills it.
                                if (getAdapter(outer) != null) getAdapter(outer).b(outer.listApps);
                            }
                        }

                        // Each reload broadcast starts a separate task on the thread pool, so
                        // overlapping reloads can finish in any order, and whichever finishes last
                        // sets listApps.
                        new ReloadAppsTask(outer, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

                    } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                        // After this the panel gets none of its four broadcasts, including later
                        // reload requests.
                        outer.unregisterReceivers();
                    } else if (action.equals("ACTION_UPDATE_ONE_LINE_APPS_2")) {
                        // Same span rule as the constructor, but applied directly in onReceive
                        // rather than posted.
                        boolean oneLine = l04.a(outer.prefs, "APPS_EDGE_ONE_LINE_2", 0) == 1;
                        if (!oneLine) {
                            if (outer.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                outer.layoutManager = new GridLayoutManager(outer.context, 2, GridLayoutManager.VERTICAL, false);
                            } else {
                                outer.layoutManager = new GridLayoutManager(outer.context, 3, GridLayoutManager.VERTICAL, false);
                            }
                        } else {
                            outer.layoutManager = new GridLayoutManager(outer.context, 1, GridLayoutManager.VERTICAL, false);
                        }
                        outer.recyclerView.setLayoutManager(outer.layoutManager);
                    }
                }
            }
        }
    }

    /**
     * Opens a folder: loads its apps keyed by the folder's package name, then shows them in
     * folderView.
     */
    private class FolderUpdateTask extends FolderLoadTask {
        private final la4 outer;
        private final t94 app;

        FolderUpdateTask(la4 outer, String packageName, t94 app) {
            super(outer, packageName,null);
            this.outer=outer;
            this.app = app;

        }

        @Override
        protected void onPostExecute(ArrayList<t94> result){
            super.deliverResult(result);
            // The folder's list replaces listApps, the same field the edge list uses, so listApps
            // holds the folder's apps until another load replaces it.
            outer.listApps = result;
            outer.folderView.showFolder(app.b, outer.listApps, context, 2);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Returns the adapter field as it is, null until something assigns it, which is why
     * ReloadAppsTask checks it before use.
     */
    public static r94 getAdapter(la4 outer) {
        return outer.adapter;
    }

}

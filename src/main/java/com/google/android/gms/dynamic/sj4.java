/*
 * Shows a panel of shortcut items in a RecyclerView grid and keeps it current through a broadcast
 * receiver. The constructor registers the receiver, inflates the layout, picks the column count,
 * starts tj4 in the background, and wires the click listeners. The receiver lays the grid out
 * again on a configuration change or a one-line toggle, reloads the list through the inner task b
 * on an update broadcast, and unregisters itself on the unregister-all broadcast. The column rule
 * is repeated in three places: 1 column when SHORTCUTS_EDGE_ONE_LINE_2 equals 1, otherwise 2 in
 * portrait and 3 in landscape. Launching an item, the edit button and the info area all pass
 * ACTION_REMOVE_EDGE_VIEW to t64.a.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityRequestPermission;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import selsalor.edgeview.shortcutedge.activity.ShortcutEdgeActivity;

public class sj4 extends ConstraintLayout implements View.OnClickListener {
    public Context v;
    /**
     * Current shortcut list. It starts empty from sh.a and is replaced each time an update
     * broadcast finishes reloading.
     */
    public ArrayList<cj4> r;
    /**
     * Grid layout manager installed on q. Each time the column count is re-evaluated, a new one is
     * built and installed.
     */
    public GridLayoutManager t;
    public ConstraintLayout x;
    public RecyclerView q;
    public TextView w;
    public bj4 s;
    public BroadcastReceiver z;
    /**
     * Preference source that is read for the one-line setting and passed to t64.b when loading. It
     * is set before j() so the receiver can read it.
     */
    public q34 y;
    public bj4.a u;

    public sj4(Context context) {
        super(context);
        z = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                if (intent != null) {
                    final String action = intent.getAction();
                    if (action != null) {
                        if (action.equals(Intent.ACTION_CONFIGURATION_CHANGED)) {
                            try {
                                // new Handler() binds to the looper of the thread running
                                // onReceive, so the relayout runs as a later message on that
                                // thread, not inside the callback.
                                new Handler().post(() -> {
                                    // The preference defaults to 0, so an unset value gives the
                                    // multi-column layout: 2 columns in portrait, 3 in landscape.
                                    boolean useOneLineShortcuts = l04.a(y, "SHORTCUTS_EDGE_ONE_LINE_2", 0) == 1;
                                    if (!useOneLineShortcuts) {
                                        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                            t = new GridLayoutManager(sj4.this.v,
                                                    2, GridLayoutManager.VERTICAL, false);
                                        } else {
                                            t = new GridLayoutManager(sj4.this.v,
                                                    3, GridLayoutManager.VERTICAL, false);
                                        }
                                    } else {
                                        t = new GridLayoutManager(sj4.this.v,
                                                1, GridLayoutManager.VERTICAL, false);
                                    }
                                    // Setting a new layout manager makes RecyclerView lay out its
                                    // items again with the new span count.
                                    q.setLayoutManager(t);
                                });
                            } catch (Exception e) { }
                        } else if (action.equals("ACTION_UPDATE_SHORTCUT_EDGE_VIEW_2")) {
                            // Reloads the list on a worker thread. This override then stores the
                            // result in r and passes it to s.b.
                            b refreshTask = new b(sj4.this) {
                                @Override
                                public void onPostExecute(ArrayList<cj4> loadedShortcuts) {
                                    // super.a reaches AsyncTask.onPostExecute, because this method
                                    // overrides onPostExecute itself.
                                    super.a(loadedShortcuts);
                                    r = loadedShortcuts;
                                    s.b(r);
                                }
                            };
                            // THREAD_POOL_EXECUTOR runs the reload in parallel with other
                            // AsyncTasks instead of queuing it on the default serial executor.
                            refreshTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                        } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                            // After k(), this view receives none of the four broadcasts, including
                            // later update requests.
                            k();
                        } else if (action.equals("ACTION_UPDATE_ONE_LINE_SHORTCUTS_2")) {
                            // Applies the same column rule as the configuration branch, but at
                            // once, without posting to a Handler.
                            boolean useOneLineShortcuts = l04.a(y, "SHORTCUTS_EDGE_ONE_LINE_2", 0) == 1;
                            if (!useOneLineShortcuts) {
                                if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                    t = new GridLayoutManager(sj4.this.v,
                                            2, GridLayoutManager.VERTICAL, false);
                                } else {
                                    t = new GridLayoutManager(sj4.this.v,
                                            3, GridLayoutManager.VERTICAL, false);
                                }
                            } else {
                                t = new GridLayoutManager(sj4.this.v,
                                        1, GridLayoutManager.VERTICAL, false);
                            }
                            q.setLayoutManager(t);
                        }
                    }
                }
            }
        };
        // v must be set before j(), which registers through it, and y before any broadcast that
        // the receiver reads it for.
        this.v = context;
        y = t64.d(context);
        j();
        // Inflating with attachToRoot true adds the layout's views as children of this view, so
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.shortcut_edge_view_left, this, true);
        q = findViewById(R.id.recyclerView);
        w = findViewById(R.id.btn_edit);
        View groupInfo = findViewById(R.id.info_contain);
        x = findViewById(R.id.sellected_app);
        // A preference value of 1 gives one column; a value of 0 in landscape gives 3.
        boolean useOneLineShortcuts = l04.a(y, "SHORTCUTS_EDGE_ONE_LINE_2", 0) == 1;
        if (!useOneLineShortcuts) {
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                t = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            } else {
                t = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            }
        } else {
            t = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        }
        // sh.a installs t on q and returns a new empty list, so r stays empty until a load fills
        // it.
        r = sh.a(q, t);
        // The click position is ignored; only the item reaches a(cj4).
        u = (position, shortcutItem) -> a(shortcutItem);
        tj4 adapterTask = new tj4(this, this, context);
        // tj4 receives this view twice plus the context and runs on the thread pool, so the
        // constructor returns before that work finishes.
        adapterTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        w.setOnClickListener(this);
        groupInfo.setOnClickListener(this);
        x.setOnClickListener(this);
    }

    /**
     * Launches one shortcut. The remove-panel notice is sent first. Then the item's stored intent
     * f is started when its b is non-empty; otherwise the edit screen opens with SHORTCUT_TYPE 2.
     * Any exception from the launch goes to the catch below.
     */
    public void a(cj4 shortcutItem) {
        t64.a("ACTION_REMOVE_EDGE_VIEW", v);
        try {
            Intent shortcutIntent;
            if (!shortcutItem.b.equals("")) {
                shortcutIntent = shortcutItem.f;
                // 335544320 is 0x14000000, FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP, and
                // NEW_TASK is required to start an activity from a context that is not an
                // Activity. setFlags replaces the flags on the stored intent f itself, and the
                // change stays on f.
                shortcutIntent.setFlags(335544320);
            } else {
                shortcutIntent = new Intent(v, ShortcutEdgeActivity.class);
                shortcutIntent.putExtra("SHORTCUT_TYPE", 2);
                shortcutIntent.setFlags(335544320);
            }
            v.startActivity(shortcutIntent);
        } catch (Exception e) {
            // A call shortcut fails without the phone permission, so ask for it
            try {
                // A permission request is shown only for CALL intents when checkSelfPermission returns nonzero.
                // Other launch failures are dropped.
                if ("android.intent.action.CALL".equals(shortcutItem.f.getAction()) &&
                        ContextCompat.checkSelfPermission(v, "android.permission.CALL_PHONE") != 0) {
                    Intent permissionIntent = new Intent(v, DialogActivityRequestPermission.class);
                    Bundle extras = new Bundle();
                    extras.putInt("BUNDLE_ID_DIALOG", 5);
                    permissionIntent.putExtras(extras);
                    // 872415232 is 0x34000000: NEW_TASK, CLEAR_TOP and SINGLE_TOP.
                    permissionIntent.setFlags(872415232);
                    v.startActivity(permissionIntent);
                }
            } catch (Exception e2) { }
        }
    }

    public void a(int[] colors) {
        // A null array or one with fewer than two entries is ignored. Otherwise entry 0 sets x's
        // background and entry 1 sets w's text color, so {0xFF000000, 0xFFFFFFFF} gives a black
        // panel with white text.
        if (colors != null && colors.length > 1) {
            // 9696 selects the shadow drawable instead of a plain color
            if (colors[0] == 9696) {
                x.setBackground(getResources().getDrawable(R.drawable.shadow));
            } else {
                x.setBackgroundColor(colors[0]);
            }
            w.setTextColor(colors[1]);
        }
    }

    public void j() {
        // The four actions match the four branches of the receiver's onReceive.
        IntentFilter intentFilter = sh.a(Intent.ACTION_CONFIGURATION_CHANGED,
                "ACTION_UPDATE_SHORTCUT_EDGE_VIEW_2", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW",
                "ACTION_UPDATE_ONE_LINE_SHORTCUTS_2");
        v.registerReceiver(z, intentFilter);
    }

    public void k() {
        // unregisterReceiver throws IllegalArgumentException when z is not registered; swallowing
        // it lets k() run more than once.
        try {
            v.unregisterReceiver(z);
        } catch (IllegalArgumentException e) { }
    }

    @Override
    public void onClick(View view) {
        // Only btn_edit and info_contain have cases; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_edit:
                try {
                    Intent shortcutIntent = new Intent(v, ShortcutEdgeActivity.class);
                    shortcutIntent.putExtra("SHORTCUT_TYPE", 2);
                    shortcutIntent.setFlags(335544320);
                    v.startActivity(shortcutIntent);
                    // t64.a is called both here and after ActivityNotFoundException, so the remove
                    // notice is sent whether or not the edit screen opened.
                    t64.a("ACTION_REMOVE_EDGE_VIEW", v);
                } catch (ActivityNotFoundException e) {
                    t64.a("ACTION_REMOVE_EDGE_VIEW", v);
                }
                break;
            case R.id.info_contain:
                t64.a("ACTION_REMOVE_EDGE_VIEW", v);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @SuppressLint("StaticFieldLeak")
    public class b extends AsyncTask<Void, Void, ArrayList<cj4>> {
        public WeakReference<sj4> a;

        public b(sj4 edgeView) {
            a = new WeakReference<>(edgeView);
        }

        @Override
        public ArrayList<cj4> doInBackground(Void[] voids) {
            ArrayList<cj4> loadedShortcuts = new ArrayList<>();
            try {
                // If the view has been collected, a.get() is null and the resulting
                // NullPointerException is caught. The task then returns the empty list, just as it
                // does when t64.b throws.
                Context context = a.get().getContext();
                loadedShortcuts = t64.b(context, y);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return loadedShortcuts;
        }

        /**
         * Lets a subclass call AsyncTask.onPostExecute from inside its own onPostExecute override.
         */
        public void a(ArrayList<cj4> loadedShortcuts) {
            super.onPostExecute(loadedShortcuts);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }
}

/*
 * Edge panel view that shows shortcut items in a RecyclerView grid. The column count comes from a
 * one-line preference and the screen orientation. A BroadcastReceiver registered in the
 * constructor drives later changes: configuration and one-line updates swap the layout manager,
 * update actions reload the list on a background AsyncTask, and an unregister action removes the
 * receiver. Item taps launch the item's Intent or fall back to a dedicated activity, and the edit
 * button opens that activity too. Most exits send ACTION_REMOVE_EDGE_VIEW through t64.a.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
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

import selsalor.edgeview.whatsappedge.activity.WhatsAppEdgeActivity;

public class zn4 extends ConstraintLayout implements View.OnClickListener {
    /**
     * Runs on the thread the receiver is registered on. It reads the preference from y and the
     * view fields v, q and t, so those must be set before any broadcast arrives.
     */
    public BroadcastReceiver z = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        @SuppressLint("StaticFieldLeak")
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals("android.intent.action.CONFIGURATION_CHANGED")) {
                try {
                    // new Handler() binds to the current looper. The relayout therefore runs in a
                    // later message, after this broadcast is handled, and any exception from
                    // posting it is dropped.
                    new Handler().post(() -> {
                        // Column rule: one-line value 1 gives 1 column; otherwise orientation 2
                        // (landscape) gives 3 and any other orientation gives 2.
                        boolean oneLine = l04.a(zn4.this.y, "WHATSAPP_EDGE_ONE_LINE_2", 0) == 1;
                        if (!oneLine) {
                            if (zn4.this.getResources().getConfiguration().orientation != 2) {
                                zn4.this.t = new GridLayoutManager(zn4.this.v, 2, GridLayoutManager.VERTICAL, false);
                            } else {
                                zn4.this.t = new GridLayoutManager(zn4.this.v, 3, GridLayoutManager.VERTICAL, false);
                            }
                        } else {
                            zn4.this.t = new GridLayoutManager(zn4.this.v, 1, GridLayoutManager.VERTICAL, false);
                        }
                        zn4.this.q.setLayoutManager(zn4.this.t);
                    });
                } catch (Exception e) {
                }
            } else if (action.equals("ACTION_UPDATE_WHATSAPP_EDGE_VIEW_2")) {
                // Reloads the items off the main thread. onPostExecute runs on the main thread,
                // replaces r and then gives the new list to s.b.
                new b(zn4.this, null) {
                    @Override // android.os.AsyncTask
                    public void onPostExecute(Object result) {
                        ArrayList list = (ArrayList) result;
                        super.a(list);
                        zn4.a(zn4.this, list);
                        zn4.b(zn4.this).b(zn4.a(zn4.this));
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
            } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                // After this call the view no longer reacts to any of the four actions until j()
                // is called again.
                zn4.this.k();
            } else if (action.equals("ACTION_UPDATE_ONE_LINE_WHATSAPP_2")) {
                // Same column rule as the configuration branch, but applied at once instead of
                // being posted.
                boolean oneLine = l04.a(zn4.this.y, "WHATSAPP_EDGE_ONE_LINE_2", 0) == 1;
                if (!oneLine) {
                    if (zn4.this.getResources().getConfiguration().orientation != 2) {
                        zn4.this.t = new GridLayoutManager(zn4.this.v, 2, GridLayoutManager.VERTICAL, false);
                    } else {
                        zn4.this.t = new GridLayoutManager(zn4.this.v, 3, GridLayoutManager.VERTICAL, false);
                    }
                } else {
                    zn4.this.t = new GridLayoutManager(zn4.this.v, 1, GridLayoutManager.VERTICAL, false);
                }
                zn4.this.q.setLayoutManager(zn4.this.t);
            }
        }
    };
    /**
     * Context passed at construction. It is used for layout managers, launching activities and
     * registering the receiver.
     */
    public Context v;
    public jn4 s;
    public q34 y;
    public TextView w;
    /**
     * Replaced whenever the column count is recomputed and then set on q.
     */
    public GridLayoutManager t;
    public RecyclerView q;
    /**
     * Current shortcut list. Background loads replace it through the static accessor a(zn4,
     * ArrayList).
     */
    public ArrayList<cj4> r;
    public ConstraintLayout x;
    /**
     * Item-tap callback that sends the tapped item to a(cj4). The position argument is ignored.
     */
    public jn4.a u;

    public zn4(Context context) {
        super(context);
        this.v = context;
        // y must be set before j() registers the receiver, because the receiver reads the one-line
        // preference from it.
        this.y = t64.d(context);
        j();
        LayoutInflater.from(context).inflate(R.layout.shortcut_edge_view_left, this, true);
        this.q = findViewById(R.id.recyclerView);
        this.w = findViewById(R.id.btn_edit);
        View view = findViewById(R.id.info_contain);
        this.x = findViewById(R.id.sellected_app);
        boolean oneLine = l04.a(this.y, "WHATSAPP_EDGE_ONE_LINE_2", 0) == 1;
        if (!oneLine) {
            // With one-line off, orientation 2 gives 3 columns and anything else gives 2; for
            // example, portrait with the preference at 0 gives 2.
            if (getResources().getConfiguration().orientation == 2) {
                this.t = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
            } else {
                this.t = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
            }
        } else {
            this.t = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
        }
        // sh.a receives the recycler and the new layout manager; its returned list becomes the
        // first r.
        this.r = sh.a(this.q, this.t);
        this.u = new jn4.a() {
            @Override
            public final void a(int i, cj4 shortcutItem) {
                zn4.this.a(shortcutItem);
            }
        };
        // An ao4 task is started for this view on the shared thread pool. Its result arrives
        // asynchronously, after the constructor returns.
        new ao4(this, this, context).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        this.w.setOnClickListener(this);
        view.setOnClickListener(this);
        // x gets this listener, but onClick acts only on btn_edit and info_contain, so taps on x
        // return without action.
        this.x.setOnClickListener(this);
    }

    /**
     * Sends the remove action first, whether or not the launch then succeeds.
     */
    public void a(cj4 shortcutItem) {
        t64.a("ACTION_REMOVE_EDGE_VIEW", this.v);
        try {
            Intent launchIntent = shortcutItem.f;
            // An item with a non-empty b launches its own Intent f. Otherwise the edge activity is
            // opened with WHATSAPP_TYPE 2.
            if (!shortcutItem.b.equals("")) {
                launchIntent.setFlags(335544320);
            } else {
                launchIntent = new Intent(this.v, WhatsAppEdgeActivity.class);
                launchIntent.putExtra("WHATSAPP_TYPE", 2);
                launchIntent.setFlags(335544320);
            }
            this.v.startActivity(launchIntent);
        } catch (Exception e) {
            // Fallback when the launch throws. Only a CALL intent without CALL_PHONE permission
            // leads to the permission dialog (dialog id 5); every other failure, including errors
            // here, is silently dropped.
            try {
                String action = shortcutItem.f.getAction();
                if ("android.intent.action.CALL".equals(action)) {
                    // A non-zero ContextCompat.checkSelfPermission result is treated as permission not granted.
                    boolean isReq = ContextCompat.checkSelfPermission(this.v, "android.permission.CALL_PHONE") != 0;
                    if (isReq) {
                        Intent intent = new Intent(this.v, DialogActivityRequestPermission.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("BUNDLE_ID_DIALOG", 5);
                        intent.putExtras(bundle);
                        intent.setFlags(872415232);
                        this.v.startActivity(intent);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Static accessors used by the anonymous task in the receiver to read r, replace r and read s.
     */
    public static ArrayList a(zn4 view) {
        return view.r;
    }

    public static ArrayList a(zn4 view, ArrayList items) {
        view.r = items;
        return items;
    }

    public static jn4 b(zn4 view) {
        return view.s;
    }

    /**
     * Needs at least two entries: colors[0] sets the x background (the value 9696 picks the shadow
     * drawable instead), and colors[1] colors the edit text. A null or shorter array changes
     * nothing.
     */
    public void a(int[] colors) {
        if (colors != null && colors.length > 1) {
            if (colors[0] == 9696) {
                this.x.setBackground(getResources().getDrawable(R.drawable.shadow));
            } else {
                this.x.setBackgroundColor(colors[0]);
            }
            this.w.setTextColor(colors[1]);
        }
    }

    public void j() {
        // Registers the four actions on the stored Context. Registering twice without k() in
        // between would add the receiver twice.
        this.v.registerReceiver(this.z, sh.a("android.intent.action.CONFIGURATION_CHANGED", "ACTION_UPDATE_WHATSAPP_EDGE_VIEW_2", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW", "ACTION_UPDATE_ONE_LINE_WHATSAPP_2"));
    }

    /**
     * Marker type of the unused second parameter of the load task b.
     */
    public static class a {
    }

    /**
     * Background load of the shortcut list. It holds the view only through a WeakReference; the
     * preference object is read from the enclosing instance.
     */
    @SuppressLint("StaticFieldLeak")
    public class b extends AsyncTask {
        public WeakReference<zn4> a;

        b(zn4 view, zn4.a marker) {
            this.a = new WeakReference<>(view);
        }

        @Override // android.os.AsyncTask
        public Object doInBackground(Object[] params) {
            ArrayList<cj4> lst = new ArrayList<>();
            try {
                // If the view has been collected, get() returns null. The NullPointerException is
                // caught and the empty list is returned.
                Context context = this.a.get().getContext();
                lst = t64.g(context, zn4.this.y);
                return lst;
            } catch (Exception e) {
                e.printStackTrace();
                return lst;
            }
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Called by subclasses from onPostExecute to run the base AsyncTask step before they use
         * the list.
         */
        public void a(ArrayList<cj4> lst) {
            super.onPostExecute(lst);
        }
    }

    /**
     * Tolerates being called when the receiver is not registered, such as a second call: the
     * IllegalArgumentException is swallowed.
     */
    public void k() {
        try {
            this.v.unregisterReceiver(this.z);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_edit && id != R.id.info_contain) {
            return;
        }
        // info_contain only sends the remove action.
        if (id == R.id.info_contain) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", this.v);
            return;
        }
        // The edit button opens the edge activity with WHATSAPP_TYPE 2. The remove action is sent
        // whether the activity starts or is not found.
        try {
            Intent intent = new Intent(this.v, WhatsAppEdgeActivity.class);
            intent.putExtra("WHATSAPP_TYPE", 2);
            intent.setFlags(335544320);
            this.v.startActivity(intent);
            t64.a("ACTION_REMOVE_EDGE_VIEW", this.v);
        } catch (ActivityNotFoundException e) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", this.v);
        }
    }

    @Override // android.view.ViewGroup, android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}

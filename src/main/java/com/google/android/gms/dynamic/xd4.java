/*
 * Builds a link edge page for edge t. The constructor sets the grid, registers C for that edge's
 * broadcasts and starts a load; the background task b reads the links chosen by t, and its
 * subclasses store them through the static accessors. Taps go through u to a(od4), which closes
 * the edge before it starts the browser or LinkEdgeActivity.
 */
package com.google.android.gms.dynamic;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.recyclerview.widget.GridLayoutManager;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

import selsalor.edgeview.linkedge.activity.LinkEdgeActivity;

/**
 * The right page of link edge 1, and the base of the other link edge pages: the saved links of
 * link edge t. A tap opens the link in the browser; an empty slot or the edit button opens
 * LinkEdgeActivity for that edge.
 */
public class xd4 extends EdgeListPage {
    public q34 p;
    public int t;
    public ArrayList<od4> r;
    public md4 s;
    public md4.a u;

    public xd4(Context context) {
        this(context, 1, R.layout.shortcut_edge_view);
    }

    public xd4(Context context, int type, int layout) {
        super(context, layout);
        p = t64.d(context);
        t = type;
        // l() runs before k(), so q has its column count before any links are loaded into it.
        l();
        u = (position, link) -> a(link);
        // Type 1 listens for ACTION_UPDATE_LINK_EDGE_VIEW and any other type for
        // ACTION_UPDATE_LINK_EDGE_VIEW_2; the one-line action carries the type, as in
        // ACTION_UPDATE_ONE_LINE_LINK_2.
        IntentFilter filter = new IntentFilter(type == 1 ? "ACTION_UPDATE_LINK_EDGE_VIEW" : "ACTION_UPDATE_LINK_EDGE_VIEW_2");
        filter.addAction("ACTION_UPDATE_ONE_LINE_LINK_" + type);
        filter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        c.registerReceiver(C, filter);
        k();
    }

    /**
     * Loads the links on the thread pool and shows them.
     */
    public void k() {
        new yd4(this, c, c).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void l() {
        // A stored 1 gives one column; the default 0, or any other value, gives two.
        q.setLayoutManager(new GridLayoutManager(c, l04.a(p, "LINK_EDGE_ONE_LINE_" + t, 0) == 1 ? 1 : 2));
    }

    public void a(od4 link) {
        t64.a("ACTION_REMOVE_EDGE_VIEW", c);
        // A link whose c is empty is an empty slot, so it opens LinkEdgeActivity with LINK_TYPE t
        // instead of parsing a URI.
        Intent intent = link.c.equals("") ? new Intent(c, LinkEdgeActivity.class).putExtra("LINK_TYPE", t)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link.c));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // When no activity handles the intent, the tap only closes the edge.
        try {
            c.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    @Override
    public void j() {
        // The edit button reuses the empty-slot path of a(od4).
        a(new od4("", ""));
    }

    public BroadcastReceiver C = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                try {
                    // Unregistering a receiver twice throws IllegalArgumentException; that
                    // exception is ignored, so a repeated broadcast has no effect.
                    c.unregisterReceiver(C);
                } catch (IllegalArgumentException ignored) {
                }
            } else if (intent.getAction().startsWith("ACTION_UPDATE_ONE_LINE")) {
                // Matches ACTION_UPDATE_ONE_LINE_LINK_ plus a type: only the column count changes,
                // and the links are not loaded again.
                l();
            } else {
                k();
            }
        }
    };

    public static ArrayList a(xd4 view) {
        return view.r;
    }

    public static ArrayList a(xd4 view, ArrayList links) {
        view.r = links;
        return links;
    }

    public static md4 b(xd4 view) {
        return view.s;
    }

    public class b extends AsyncTask {
        public b(Context context, Object unused) {
        }

        @Override
        public Object doInBackground(Object[] params) {
            return t == 1 ? t64.f(p) : t64.g(p);
        }

        /**
         * Callers run this from onPostExecute before applying the result.
         */
        public void a(ArrayList links) {
            super.onPostExecute(links);
        }
    }
}

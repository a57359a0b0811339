/*
 * Builds one page of shortcut or WhatsApp slots. The constructor inflates the given layout, sets
 * the column count, loads the slots for kind B and list A through t64, and registers a receiver.
 * The receiver rebuilds the columns on a configuration or one-line change, reloads the slots when
 * that list is saved, and unregisters itself on the unregister-all broadcast. Slot taps go through
 * a(cj4) and the edit button goes through m(). y, A and B are fixed in the constructor, and they
 * shape every key and action name that the page uses.
 */
package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityRequestPermission;

import java.util.ArrayList;

import selsalor.edgeview.shortcutedge.activity.ShortcutEdgeActivity;
import selsalor.edgeview.whatsappedge.activity.WhatsAppEdgeActivity;

/**
 * Shortcut edge 1 on the right. The other shortcut and WhatsApp pages that the edge view makes
 * here (qj4, oj4, tn4, xn4, vn4) are this page with their own layout side, list type and kind; the
 * left pages sj4 and zn4 of list 2 are written on their own.
 */
public class mj4 extends ConstraintLayout implements View.OnClickListener {
    public Context v;
    /**
     * The settings store that both the one-line lookup in j() and the slot loaders read.
     */
    public q34 y;
    /**
     * The list number; 2 selects the second list and adds the _2 suffix to the update action, and
     * any other value is treated as list 1 there.
     */
    public int A;
    /**
     * True for a WhatsApp page and false for a shortcut page; it switches the loaders, the key
     * names and the settings screen.
     */
    public boolean B;
    public ArrayList<cj4> r;
    public bj4 s;
    public RecyclerView q;
    public TextView w;
    public ConstraintLayout x;
    public BroadcastReceiver z = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The one-line action is built by b(), for example ACTION_UPDATE_ONE_LINE_SHORTCUTS_1;
            // it and a configuration change both only reset the column count.
            if (Intent.ACTION_CONFIGURATION_CHANGED.equals(action) || b("ACTION_UPDATE_ONE_LINE_").equals(action)) {
                j();
            } else if (("ACTION_UPDATE_" + (B ? "WHATSAPP" : "SHORTCUT") + "_EDGE_VIEW" + (A == 2 ? "_2" : "")).equals(action)) {
                r = l();
                s.b(r);
            } else if ("ACTION_UNREGISTER_ALL_CUSTOM_VIEW".equals(action)) {
                k();
            }
        }
    };

    public mj4(Context context) {
        this(context, R.layout.shortcut_edge_view, 1, false);
    }

    /**
     * The order matters: the views must be found before j() sets the layout manager, and r and s
     * must exist before the receiver can reload into them.
     */
    public mj4(Context context, int layout, int type, boolean whatsApp) {
        super(context);
        v = context;
        y = t64.d(context);
        A = type;
        B = whatsApp;
        LayoutInflater.from(context).inflate(layout, this, true);
        q = findViewById(R.id.recyclerView);
        w = findViewById(R.id.btn_edit);
        x = findViewById(R.id.sellected_app);
        j();
        r = l();
        s = new bj4(r, context, (position, item) -> a(item));
        q.setAdapter(s);
        // The same four actions that onReceive tests are registered here; k() is the only place
        // that removes the receiver.
        v.registerReceiver(z, sh.a(Intent.ACTION_CONFIGURATION_CHANGED, "ACTION_UPDATE_" + (B ? "WHATSAPP" : "SHORTCUT") + "_EDGE_VIEW" + (A == 2 ? "_2" : ""),
                "ACTION_UNREGISTER_ALL_CUSTOM_VIEW", b("ACTION_UPDATE_ONE_LINE_")));
        w.setOnClickListener(this);
        findViewById(R.id.info_contain).setOnClickListener(this);
        x.setOnClickListener(this);
    }

    /**
     * The name of this page's key or action: prefix, kind and list number.
     */
    public String b(String prefix) {
        // For example, prefix ACTION_UPDATE_ONE_LINE_ with B false and A 1 gives
        // ACTION_UPDATE_ONE_LINE_SHORTCUTS_1.
        return prefix + (B ? "WHATSAPP_" : "SHORTCUTS_") + A;
    }

    public ArrayList<cj4> l() {
        // One of four loaders is chosen by kind and list; A values other than 1 all load the
        // second list.
        return B ? (A == 1 ? t64.f(v, y) : t64.g(v, y)) : (A == 1 ? t64.a(v, y) : t64.b(v, y));
    }

    /**
     * One column in one-line mode, else three in landscape and two otherwise.
     */
    public void j() {
        // The key is, for example, SHORTCUTS_EDGE_ONE_LINE_2; a missing value defaults to 0, which
        // means grid mode.
        boolean oneLine = l04.a(y, B ? "WHATSAPP_EDGE_ONE_LINE_" + A : "SHORTCUTS_EDGE_ONE_LINE_" + A, 0) == 1;
        int columns = oneLine ? 1 : getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;
        q.setLayoutManager(new GridLayoutManager(v, columns, GridLayoutManager.VERTICAL, false));
    }

    public void k() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; catching it makes a repeated k() call do nothing.
            v.unregisterReceiver(z);
        } catch (IllegalArgumentException e) {
        }
    }

    /**
     * The settings screen of this page's list.
     */
    public Intent m() {
        Intent intent = new Intent(v, B ? WhatsAppEdgeActivity.class : ShortcutEdgeActivity.class);
        // The settings screen learns which list to edit from this extra.
        intent.putExtra(B ? "WHATSAPP_TYPE" : "SHORTCUT_TYPE", A);
        intent.setFlags(335544320);
        return intent;
    }

    /**
     * Closes the edge view, then starts the slot's shortcut, or the settings screen for an empty
     * slot. A call that fails for want of the phone permission asks for it.
     */
    public void a(cj4 item) {
        // The edge is closed before the start is tried, so it closes even when the start fails.
        t64.a("ACTION_REMOVE_EDGE_VIEW", v);
        try {
            // An empty b marks an empty slot; item.f is only used when b is filled.
            if (!item.b.equals("")) {
                item.f.setFlags(335544320);
                v.startActivity(item.f);
            } else {
                v.startActivity(m());
            }
        } catch (Exception e) {
            if (item.f != null && Intent.ACTION_CALL.equals(item.f.getAction())
                    && ContextCompat.checkSelfPermission(v, "android.permission.CALL_PHONE") != 0) {
                Intent permissionIntent = new Intent(v, DialogActivityRequestPermission.class);
                Bundle extras = new Bundle();
                extras.putInt("BUNDLE_ID_DIALOG", 5);
                permissionIntent.putExtras(extras);
                permissionIntent.setFlags(872415232);
                v.startActivity(permissionIntent);
            }
        }
    }

    /**
     * colors[0] the background (9696 the shadow), colors[1] the edit button's text.
     */
    public void a(int[] colors) {
        // An array with fewer than two entries is ignored completely.
        if (colors != null && colors.length > 1) {
            if (colors[0] == 9696) {
                x.setBackground(getResources().getDrawable(R.drawable.shadow));
            } else {
                x.setBackgroundColor(colors[0]);
            }
            w.setTextColor(colors[1]);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_edit) {
            // Edit opens the settings screen and then closes the edge; the info area only closes
            // it.
            v.startActivity(m());
            t64.a("ACTION_REMOVE_EDGE_VIEW", v);
        } else if (view.getId() == R.id.info_contain) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", v);
        }
    }
}

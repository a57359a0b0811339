/*
 * A page inflates its layout into itself and fills a grid with the contact slots of its type
 * through the adapter ef4. An app-local broadcast receiver keeps the page up to date: it reloads
 * the list or rebuilds the column count when the matching action arrives. Contact taps go to
 * a(gf4), which either places a call or drives the PeopleInfoView card. The type s is set once in
 * the constructor and picks the saved list, the action suffixes and the one-column preference key,
 * so every part of the page must agree on it.
 */
package com.google.android.gms.dynamic;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import selsalor.edgeview.peopleedge.activity.PeopleEdgeActivity;
import selsalor.edgeview.peopleedge.view.PeopleInfoView;

/**
 * People edge 1 on the right side: the chosen contacts in two columns, or one when
 * PEOPLE_EDGE_ONE_LINE_1 is 1. A tap on a contact shows its card, or calls it at once when
 * ENABLE_DIRECT_CALL is 1 and CALL_PHONE is granted; an empty slot and the edit button open
 * PeopleEdgeActivity. tf4, rf4 and vf4 are the same page for the left side and for people edge 2
 * (type s).
 */
public class pf4 extends ConstraintLayout implements View.OnClickListener {
    /**
     * Context used for the broadcasts, the permission check and starting the settings activity;
     * the receiver y is registered on it.
     */
    public Context q;
    /**
     * Preferences handle from t64.d; the contact list and both flags are read from it.
     */
    public q34 r;
    /**
     * Type 1 or 2: selects t64.d or t64.e for the list, the action suffixes, the
     * PEOPLE_EDGE_ONE_LINE_ key and the PEOPLE_TYPE extra.
     */
    public int s;
    public RecyclerView t;
    public TextView u;
    public ConstraintLayout v;
    public PeopleInfoView w;
    public ef4 x;
    /**
     * The action strings here are built the same way as the filter in the constructor, so a change
     * to one must be made in both.
     */
    public BroadcastReceiver y = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // For s 2 the action is "ACTION_UPDATE_PEOPLE_EDGE_VIEW_2" and the list comes from
            // t64.e; the whole list is reloaded from the preferences and every row is rebound.
            if (("ACTION_UPDATE_PEOPLE_EDGE_VIEW" + (s == 2 ? "_2" : "")).equals(action)) {
                x.c = s == 1 ? t64.d(r) : t64.e(r);
                x.notifyDataSetChanged();
            } else if (("ACTION_UPDATE_ONE_LINE_PEOPLE_" + s).equals(action)) {
                j();
            } else if ("ACTION_UNREGISTER_ALL_CUSTOM_VIEW".equals(action)) {
                // After this the page gets no more list or column updates.
                q.unregisterReceiver(this);
            }
        }
    };

    public pf4(Context context) {
        this(context, R.layout.people_edge_view, 1);
    }

    public pf4(Context context, int layout, int type) {
        super(context);
        q = context;
        r = t64.d(context);
        s = type;
        // attachToRoot is true, so the layout's views become children of this view; the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(layout, this, true);
        t = findViewById(R.id.recyclerView);
        u = findViewById(R.id.btn_edit);
        v = findViewById(R.id.sellected_app);
        w = findViewById(R.id.people_info_view);
        // j() runs before the adapter is set, and it needs r and s, which are assigned above.
        j();
        // ef4 gets two callbacks: the first opens the settings through k(), the second shows or
        // calls the contact through a(gf4); ef4 decides which tap fires which.
        x = new ef4(s == 1 ? t64.d(r) : t64.e(r), context, (position, contact) -> k(), (position, contact) -> a(contact), s);
        t.setAdapter(x);
        u.setOnClickListener(this);
        // Setting a listener makes v take its own taps; onClick matches neither of its ids, so
        // these taps end there.
        v.setOnClickListener(this);
        findViewById(R.id.info_contain).setOnClickListener(this);
        IntentFilter filter = new IntentFilter("ACTION_UPDATE_PEOPLE_EDGE_VIEW" + (s == 2 ? "_2" : ""));
        filter.addAction("ACTION_UPDATE_ONE_LINE_PEOPLE_" + s);
        filter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        // The receiver stays registered until ACTION_UNREGISTER_ALL_CUSTOM_VIEW arrives; nothing
        // else in this class unregisters it.
        q.registerReceiver(y, filter);
    }

    /**
     * colors[0] is the background of the list, 9696 for the shadow; colors[1] the colour of its
     * texts, 69696 to keep the layout's.
     */
    public void a(int[] colors) {
        // A null array or one shorter than two entries changes nothing, so the layout's colours
        // stay.
        if (colors != null && colors.length > 1) {
            if (colors[0] == 9696) {
                v.setBackground(getResources().getDrawable(R.drawable.shadow));
            } else {
                v.setBackgroundColor(colors[0]);
            }
            if (colors[1] != 69696) {
                u.setTextColor(colors[1]);
                // The adapter keeps the text colour in h; notifyDataSetChanged rebinds every row
                // with it.
                x.h = colors[1];
                x.notifyDataSetChanged();
            }
        }
    }

    public void a(gf4 contact) {
        // A direct call needs both ENABLE_DIRECT_CALL equal to 1 (0 when unset) and CALL_PHONE
        // granted, where 0 is PackageManager.PERMISSION_GRANTED. The edge is removed by broadcast
        // before the call starts.
        if (l04.a(r, "ENABLE_DIRECT_CALL", 0) == 1 && ContextCompat.checkSelfPermission(q, "android.permission.CALL_PHONE") == 0) {
            t64.a("ACTION_REMOVE_EDGE_VIEW", q);
            w.call(contact.c);
        } else if (w.getVisibility() == VISIBLE) {
            w.updateContact(contact);
        } else {
            w.showContact(contact, q);
        }
    }

    public void j() {
        // With PEOPLE_EDGE_ONE_LINE_2 equal to 1, page type 2 gets one column. Any other value, or
        // no value, gives two. A new layout manager is set each time the broadcast asks for it.
        t.setLayoutManager(new GridLayoutManager(q, l04.a(r, "PEOPLE_EDGE_ONE_LINE_" + s, 0) == 1 ? 1 : 2));
    }

    /**
     * Closes the edge and opens the settings of this people edge.
     */
    public void k() {
        // The edge is closed by broadcast first, and then the activity is started.
        t64.a("ACTION_REMOVE_EDGE_VIEW", q);
        try {
            // The PEOPLE_TYPE extra tells PeopleEdgeActivity which contact list to edit.
            q.startActivity(new Intent(q, PeopleEdgeActivity.class).putExtra("PEOPLE_TYPE", s).setFlags(335544320));
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_edit) {
            k();
        } else if (view.getId() == R.id.info_contain) {
            w.slideOut(q);
        }
    }
}

/*
 * Loads the edge list once in onCreate and keeps it in the edges field, which the adapter, the
 * drag callback and the switch listeners all read and change in place. Every change, whether a
 * reorder or a switch flip, passes the whole list with prefs to t64.f. A row tap starts the Intent
 * that settingsIntent builds from the edge's d key. Rows whose key has no screen get no tap
 * action.
 */
package selsalor.edgeview.edgemanager.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.Collections;

import selsalor.edgeview.appsedge.activity.AppsEdgeActivity;
import selsalor.edgeview.linkedge.activity.LinkEdgeActivity;
import selsalor.edgeview.music_edge.activity.ActivityChooseAppAudio;
import selsalor.edgeview.peopleedge.activity.PeopleEdgeActivity;
import selsalor.edgeview.recorder.activities.PlayListActivity;
import selsalor.edgeview.screenrecorder.activity.RecordScreenActivity;
import selsalor.edgeview.shortcutedge.activity.ShortcutEdgeActivity;
import selsalor.edgeview.softkeyedge.activity.SoftKeyActivity;
import selsalor.edgeview.toolsEdge.activity.ToolsEdgeActivity;

/**
 * The saved edges: a switch shows or hides each one on the panel, a drag changes their order, and
 * a tap opens the edge's own settings screen. Every change is saved at once; the panel reads the
 * list when it next opens.
 */
public class EdgeManagerActivity extends a04 {
    /**
     * Set in onCreate from t64.d and passed to t64.h and t64.f on every read or write of the list.
     */
    public q34 prefs;
    /**
     * Kept in display order and indexed by adapter position, so swaps and switch flips change it
     * in place.
     */
    public ArrayList<gc4> edges;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edge_manager);
        setSupportActionBar(findViewById(R.id.toolbar));
        // onOptionsItemSelected handles the up arrow this enables as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = t64.d(this);
        // Loaded after prefs, because the list is read through it.
        edges = t64.h(this, prefs);

        RecyclerView recyclerView = findViewById(R.id.recyclerView_edge_manager);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EdgeAdapter adapter = new EdgeAdapter();
        recyclerView.setAdapter(adapter);
        // Rows can only be dragged up or down. The swipe directions are 0, so rows cannot be
        // swiped away and onSwiped stays empty.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView view, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                // The list is swapped before notifyItemMoved, so the next bind reads the new
                // order. The whole list is saved at every step of a drag, not only when the row is
                // dropped.
                Collections.swap(edges, from.getAdapterPosition(), to.getAdapterPosition());
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                t64.f(edges, EdgeManagerActivity.this, prefs);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder holder, int direction) {
            }
        }).attachToRecyclerView(recyclerView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow; it acts the same as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The settings screen of the edge with this key, or null for an edge that has none.
     */
    public Intent settingsIntent(String key) {
        // Paired keys share one screen: the _2 key sends type 2 and the plain key sends type 1.
        // For example, PEOPLE_EDGE_TAB_2 opens PeopleEdgeActivity with PEOPLE_TYPE 2. The key must
        // not be null, since a switch on a null String throws NullPointerException.
        switch (key) {
            case "APP_EDGE_TAB":
            case "APP_EDGE_TAB_2":
                return new Intent(this, AppsEdgeActivity.class).putExtra("APP_TYPE", key.endsWith("_2") ? 2 : 1);
            case "PEOPLE_EDGE_TAB":
            case "PEOPLE_EDGE_TAB_2":
                return new Intent(this, PeopleEdgeActivity.class).putExtra("PEOPLE_TYPE", key.endsWith("_2") ? 2 : 1);
            case "TAG_SHORTCUT_EDGE_VIEW":
            case "TAG_SHORTCUT_EDGE_VIEW_2":
                return new Intent(this, ShortcutEdgeActivity.class).putExtra("SHORTCUT_TYPE", key.endsWith("_2") ? 2 : 1);
            case "MEGAVIETBM_LINK_EDGE":
            case "MEGAVIETBM_LINK_EDGE_2":
                return new Intent(this, LinkEdgeActivity.class).putExtra("LINK_TYPE", key.endsWith("_2") ? 2 : 1);
            case "TOOL_EDGE_TAB":
                return new Intent(this, ToolsEdgeActivity.class);
            case "SOFTKEY_EDGE_TAB":
                return new Intent(this, SoftKeyActivity.class);
            case "MEGAVIETBM_MUSIC_EDGE":
                return new Intent(this, ActivityChooseAppAudio.class);
            case "MEGAVIETBM_AUDIO_RECORD_EDGE":
                return new Intent(this, PlayListActivity.class);
            case "MEGAVIETBM_MEDIA_EDGE":
                return new Intent(this, RecordScreenActivity.class);
            default:
                return null;
        }
    }

    public class EdgeAdapter extends RecyclerView.Adapter<EdgeAdapter.Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(EdgeManagerActivity.this).inflate(R.layout.item_edge_manager, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // A row uses three fields of the edge: c as its title text, b as its switch state and
            // d as its settings key.
            gc4 edge = edges.get(position);
            holder.title.setText(edge.c);
            // A recycled holder still carries the listener of the edge it showed before. Clearing
            // it stops setChecked below from writing this row's state into that old edge and
            // saving it.
            holder.enabled.setOnCheckedChangeListener(null);
            holder.enabled.setChecked(edge.b);
            holder.enabled.setOnCheckedChangeListener((button, checked) -> {
                // This changes the edge object that sits inside edges, so the saved list and later
                // binds both see the new state.
                edge.b = checked;
                t64.f(edges, EdgeManagerActivity.this, prefs);
            });
            // The Intent is built once per bind, not once per tap, so every tap starts the same
            // Intent.
            Intent settings = settingsIntent(edge.d);
            // Passing null replaces any listener a recycled holder kept from a row that did have a
            // screen.
            holder.itemView.setOnClickListener(settings == null ? null : v -> startActivity(settings));
        }

        @Override
        public int getItemCount() {
            return edges.size();
        }

        public class Holder extends RecyclerView.ViewHolder {
            public TextView title;
            public SwitchCompat enabled;

            public Holder(View view) {
                super(view);
                title = view.findViewById(R.id.edge_title);
                enabled = view.findViewById(R.id.edge_switch);
            }
        }
    }
}

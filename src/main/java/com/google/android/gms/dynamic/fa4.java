/*
 * Builds an edge panel that shows a grid of saved slots and keeps that grid current. The
 * constructor inflates the given layout, registers the broadcast receiver, sets the grid's layout
 * manager from b(), attaches an empty adapter and starts task a, whose result fills that adapter
 * on the main thread. A tap on a grid item goes to a(t94), which hands it either to
 * folderView.showFolder or to FolderAppView.launchApp. The edit button and the info area go to
 * onClick, and a(int[]) recolours the selected-app area and the edit button.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

import selsalor.edgeview.appsedge.activity.AppsEdgeActivity;
import selsalor.edgeview.appsedge.view.FolderAppView;

/**
 * Apps edge 1 on the right: the apps and folders chosen for it (APP_TYPE 1), as apps edge 2 shows
 * its own. ja4 is the left twin.
 */
public class fa4 extends ConstraintLayout implements View.OnClickListener {
    public RecyclerView recyclerView;
    public TextView editButton;
    public ConstraintLayout selectedAppContainer;
    public FolderAppView folderView;
    public r94 adapter;
    public q34 prefs;
    /**
     * ACTION_UPDATE_APPS_EDGE_VIEW reloads the slots, and ACTION_UNREGISTER_ALL_CUSTOM_VIEW
     * detaches this receiver. Every other registered action, which means a configuration change or
     * ACTION_UPDATE_ONE_LINE_APPS_1, only rebuilds the layout manager so that b() reads the column
     * count again.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_UPDATE_APPS_EDGE_VIEW".equals(intent.getAction())) {
                new a().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else if ("ACTION_UNREGISTER_ALL_CUSTOM_VIEW".equals(intent.getAction())) {
                // The constructor is the only place that registers this receiver, so after this
                // line the panel gets no more broadcasts.
                getContext().unregisterReceiver(this);
            } else {
                recyclerView.setLayoutManager(b());
            }
        }
    };

    public fa4(Context context) {
        this(context, R.layout.apps_edge_view);
    }

    public fa4(Context context, int layout) {
        super(context);
        // prefs must be set before b() runs at the layout-manager step, because b() reads
        // APPS_EDGE_ONE_LINE_1 through it.
        prefs = t64.d(context);
        context.registerReceiver(receiver, sh.a(Intent.ACTION_CONFIGURATION_CHANGED, "ACTION_UPDATE_APPS_EDGE_VIEW", "ACTION_UNREGISTER_ALL_CUSTOM_VIEW", "ACTION_UPDATE_ONE_LINE_APPS_1"));
        LayoutInflater.from(context).inflate(layout, this, true);
        recyclerView = findViewById(R.id.recyclerView);
        editButton = findViewById(R.id.btn_edit);
        selectedAppContainer = findViewById(R.id.sellected_app);
        folderView = findViewById(R.id.folderView);
        recyclerView.setLayoutManager(b());
        // The list starts empty and fills only when task a finishes. The click callback ignores
        // the position and forwards the item to a(t94).
        adapter = new r94(new ArrayList<>(), context, (position, app) -> a(app));
        recyclerView.setAdapter(adapter);
        // The thread-pool executor lets this load run alongside other AsyncTasks instead of
        // waiting in the default serial queue.
        new a().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        editButton.setOnClickListener(this);
        // Only the edit button and this info area get this listener, so onClick treats every other
        // view as the info area.
        findViewById(R.id.info_contain).setOnClickListener(this);
    }

    /**
     * One column when APPS_EDGE_ONE_LINE_1 is 1, otherwise 3 in landscape and 2 in portrait.
     */
    public GridLayoutManager b() {
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // APPS_EDGE_ONE_LINE_1 set to 1 gives 1 column. A missing key reads as 0, which gives 3
        // columns in landscape and 2 in portrait.
        return new GridLayoutManager(getContext(), l04.a(prefs, "APPS_EDGE_ONE_LINE_1", 0) == 1 ? 1 : landscape ? 3 : 2);
    }

    public void a(t94 app) {
        // An item whose d begins with appsedge_folder goes to folderView.showFolder. Every other
        // item is launched directly, and both calls pass 1.
        if (app.d.startsWith("appsedge_folder")) {
            folderView.showFolder(app.b, t64.a(getContext(), prefs, app.d), getContext(), 1);
        } else {
            FolderAppView.launchApp(app, getContext(), 1);
        }
    }

    public void a(int[] colors) {
        // At least two entries are needed: a null array or one with fewer leaves both views
        // unchanged. When colors[0] is 9696, the shadow drawable is used instead of a plain
        // background colour.
        if (colors != null && colors.length > 1) {
            if (colors[0] == 9696) {
                selectedAppContainer.setBackground(getResources().getDrawable(R.drawable.shadow));
            } else {
                selectedAppContainer.setBackgroundColor(colors[0]);
            }
            editButton.setTextColor(colors[1]);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_edit) {
            // ACTION_REMOVE_EDGE_VIEW is passed to t64.a before the editor is started.
            t64.a("ACTION_REMOVE_EDGE_VIEW", getContext());
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // activity. CLEAR_TOP clears any activities above an AppsEdgeActivity already in the
            // task.
            getContext().startActivity(new Intent(getContext(), AppsEdgeActivity.class).putExtra("APP_TYPE", 1)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            folderView.onInfoClick(getContext());
        }
    }

    /**
     * Loads the saved slots of apps edge 1 into the grid.
     */
    @SuppressLint("StaticFieldLeak")
    public class a extends AsyncTask<Void, Void, ArrayList<t94>> {
        @Override
        public ArrayList<t94> doInBackground(Void... voids) {
            // This runs off the main thread, and the list it returns reaches onPostExecute on the
            // main thread.
            return t64.d(getContext(), prefs);
        }

        @Override
        public void onPostExecute(ArrayList<t94> apps) {
            adapter.b(apps);
        }
    }
}

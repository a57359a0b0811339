/*
 * Builds a new app folder or edits an existing one. It keeps two lists. selectedApps holds the
 * folder's fixed slots, loaded through FolderAppsTask and SelectedAppsTask from t64 under
 * saveLabel; a slot whose d is "" is empty. chooseApps holds the launchable apps not already in
 * the folder, loaded through AppListTask and InstalledAppsTask. Tapping a candidate moves it into
 * the first empty slot, and tapping a slot empties it and returns the app to the sorted
 * candidates. Each move is stored with t64.a(selectedApps, context, prefs, saveLabel). The save
 * action broadcasts the new folder, while edit mode broadcasts its update from onDestroy.
 */
package selsalor.edgeview.appsedge.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.n64;
import com.google.android.gms.dynamic.p94;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.q94;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.google.android.gms.dynamic.v94;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NewFolderAppsActivity extends a04 {
    public Context context;
    /**
     * Holds the adapter that dragDropManager wraps around selectedAdapter. List changes are
     * notified through this wrapper, and onDestroy releases it.
     */
    public RecyclerView.Adapter wrappedAdapter;
    public StaggeredGridLayoutManager layoutManager;
    public q94 selectedAdapter;
    public p94 chooseAdapter;
    public p94.a itemClickListener;
    /**
     * selectedApps keeps one entry per slot, with blank placeholders holding empty positions, so
     * indexes stay stable. chooseApps is the candidate list shown in the lower grid.
     */
    public ArrayList<t94> selectedApps, chooseApps;
    public RecyclerView selectedAppsView, chooseAppsView;
    public RecyclerViewDragDropManager dragDropManager;
    public GoogleProgressBar progress_loading;
    public AppCompatEditText edt_folder_name;

    public q34 prefs;
    /**
     * onCreate replaces this with the SAVE_LABEL extra whenever the intent has extras. It is the
     * key passed to t64 for loading and storing the slots.
     */
    public String saveLabel = "DEFAULT_LABEL";
    public Boolean editMode = false;
    public String saveName = "";
    /**
     * Stays -1 unless edit mode reads EDIT_POSITION; it is sent back in the edit broadcast from
     * onDestroy.
     */
    public int editPosition = -1;

    @SuppressLint("StaticFieldLeak")
    public void initSelectedApps() {
        // Drags start only on long press, and a drop swaps the two items rather than shifting the
        // rest.
        DraggableItemAnimator anim = new DraggableItemAnimator();
        dragDropManager = new RecyclerViewDragDropManager();
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);
        dragDropManager.setInitiateOnTouch(false);
        dragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
        dragDropManager.setCheckCanDropEnabled(true);
        q94.b onItemClicked = (position, app) -> {
            // chooseAdapter is null until InstalledAppsTask finishes, so taps on a slot before
            // then do nothing.
            if (chooseAdapter != null) {
                t94 blank = new t94("", "", null);//empty placeholder keeps the slot of the removed app
                selectedApps.set(position, blank);
                updatePositions();
                wrappedAdapter.notifyDataSetChanged();
                chooseApps.add(app);
                // Sorting with the same v94 comparator that AppListTask uses keeps the returned
                // app in the order the grid was loaded in.
                Collections.sort(chooseApps, new v94());
                chooseAdapter.a(chooseApps);
                updatePositions();
                // Stores the slot list right away, so the emptied slot survives a restart.
                t64.a(selectedApps, context, prefs, saveLabel);
            }
        };
        selectedAppsView = findViewById(R.id.recyclerView_sellected_app);
        // This empty list stands until SelectedAppsTask replaces it with the stored slots in
        // onPostExecute.
        selectedApps = new ArrayList<>();
        new SelectedAppsTask(this, onItemClicked, anim).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * ButterKnife.bind has to come first, because initChooseApps reads edt_folder_name, which the
     * binding assigns.
     */
    public void initAppLists() {
        ButterKnife.bind(this);
        //load selected folder manager here
        initSelectedApps();
        //init All other apps list here
        initChooseApps();
        n64 iconPackManager = new n64();
        iconPackManager.b = getApplicationContext();
        HashMap <String,n64.a> iconPacks = iconPackManager.a(true);

        // entryValues, entries and iconList are filled side by side, and index 0 is always the
        // system default with its stock icon.
        ArrayList <String> entryValues = new ArrayList<>();
        ArrayList <String> entries = new ArrayList<>();
        ArrayList <Drawable> iconList = new ArrayList<>();
        PackageManager pm = getApplicationContext().getPackageManager();
        entryValues.add("DEFAULT");
        entries.add("System");
        iconList.add(AppCompatResources.getDrawable(getApplicationContext(), android.R.drawable.sym_def_app_icon));
        for (String key : iconPacks.keySet()) {
            // Skips a key that is already listed, such as a pack that uses the DEFAULT key.
            if (!entryValues.contains(key)) {
                entryValues.add(key);
                Drawable icon = null;
                ApplicationInfo app = null;
                try {
                    app = pm.getApplicationInfo(key, 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                    // the label falls back to null below
                }

                CharSequence label;
                try {
                    label = app != null ? pm.getApplicationLabel(app) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    label = "(unknown)";
                }

                // A package that cannot be found gives a null label, while a failure inside
                // getApplicationLabel gives "(unknown)".
                entries.add(label != null ? label.toString() : null);
                try {
                    icon = pm.getApplicationIcon(key);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // An icon is added only when it resolves, so iconList can end up shorter than
                // entries.
                if (icon != null) {
                    iconList.add(icon);
                }
            }
        }
    }

    /**
     * Sets f to the index only for blank slots; filled slots keep the f they got when loaded. For
     * example, with slots [A, blank, B] the blank gets f = 1.
     */
    public void updatePositions() {
        for (int i = 0; i < selectedApps.size(); i++) {
            t94 slot = selectedApps.get(i);
            if (slot.d.equals("")) slot.f = i;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown order: the drag manager is released, the view is detached from its animator and
        // adapter, and then the wrapper chain is released. Any exception is printed instead of
        // thrown.
        try {
            if (dragDropManager != null) {
                dragDropManager.release();
                dragDropManager = null;
            }

            if (selectedAppsView != null) {
                selectedAppsView.setItemAnimator(null);
                selectedAppsView.setAdapter(null);
                selectedAppsView = null;
            }

            if (wrappedAdapter != null) {
                WrapperAdapterUtils.releaseAll(wrappedAdapter);
                wrappedAdapter = null;
            }
            selectedAdapter = null;
            layoutManager = null;
            // Edit mode has no save menu item, so this broadcast carries the edited folder name
            // and editPosition back when the screen closes.
            if (editMode) {
                Intent updateNewFolder = new Intent();
                updateNewFolder.setAction("ACTION_UPDATE_EDIT_FOLDER");
                updateNewFolder.putExtra("FOLDER_NAME", edt_folder_name.getText().toString());
                updateNewFolder.putExtra("EDIT_POSITION", editPosition);
                context.sendBroadcast(updateNewFolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class AppListTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        /**
         * Scratch fields that each launcher entry overwrites during the loop in doInBackground.
         */
        public String packageName = "";
        public String appLabel = "";
        public String activityName = "";
        public Drawable appIcon = null;
        /**
         * Set in onPreExecute from MyApplication.barIconPack when it is still null.
         */
        public n64.a iconLoader;

        public AppListTask() {

        }

        @Override
        public ArrayList<t94> doInBackground(Void... params) {
            ArrayList<t94> apps = new ArrayList<>();
            try {
                // With no cached AppsEdgeActivity.allApps, the launcher activities are queried
                // from the package manager. Otherwise the cached list is copied and the selected
                // entries are removed from the copy.
                if (AppsEdgeActivity.allApps == null || AppsEdgeActivity.allApps.size() <= 0) {
                    // Both maps serve only as sets; the value is always 1. Blank placeholders are
                    // skipped.
                    HashMap<String, Integer> selectedPackages = new HashMap<>();
                    HashMap<String, Integer> selectedActivities = new HashMap<>();
                    // Placeholders are left out; selectedPackages holds selected packages and
                    // selectedActivities holds their activity names.
                    for (t94 selected : selectedApps) {
                        if (!selected.d.equals("")) {
                            selectedPackages.put(selected.d, 1);
                            if (selected.e != null && !selected.e.equals("")) {
                                selectedActivities.put(selected.e, 1);
                            }
                        }
                    }

                    PackageManager pm = context.getPackageManager();
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    // MAIN plus LAUNCHER matches every activity that shows in the launcher, so one
                    // package can appear more than once.
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    List<ResolveInfo> allAppsList = pm.queryIntentActivities(intent, 0);
                    int i = 0;
                    while (i < allAppsList.size()) {
                        packageName = allAppsList.get(i).activityInfo.packageName;
                        activityName = allAppsList.get(i).activityInfo.name;
                        appLabel = allAppsList.get(i).activityInfo.loadLabel(pm).toString();
                        appIcon = allAppsList.get(i).activityInfo.loadIcon(context.getPackageManager());
                        // Icon-pack substitution needs both the global flag and a loaded
                        // iconLoader; otherwise the icon from the package manager is kept.
                        if (MyApplication.hasBarIconPack && iconLoader != null) {
                            appIcon = iconLoader.a(activityName, packageName, appIcon);
                        }
                        t94 appInfo = new t94(packageName, appLabel, appIcon);
                        appInfo.f = packageName.hashCode();
                        appInfo.e = activityName;
                        // Without an activity name, an entry is dropped when its package is
                        // selected. With one, it is dropped only when both its package and its
                        // activity name are selected. For example, a selected com.x/.Main still
                        // leaves com.x/.Other in the list.
                        if (activityName == null || activityName.trim().equals("")) {
                            if (!selectedPackages.containsKey(packageName)) {
                                apps.add(appInfo);
                            }
                        } else if (!selectedActivities.containsKey(activityName) || !selectedPackages.containsKey(packageName)) {
                            apps.add(appInfo);
                        }
                        i++;
                    }
                    Collections.sort(apps, new v94());
                    return apps;
                } else {
                    apps = new ArrayList<>(AppsEdgeActivity.allApps);

                    HashMap<String, Integer> selectedPackages = new HashMap<>();
                    HashMap<String, Integer> selectedActivities = new HashMap<>();
                    for (t94 selected : selectedApps) {
                        if (!selected.d.equals("")) {
                            selectedPackages.put(selected.d, 1);
                            if (selected.e != null && !selected.e.equals("")) {
                                selectedActivities.put(selected.e, 1);
                            }
                        }
                    }

                    int i = 0;
                    while (i < apps.size()) {
                        String pack = apps.get(i).d;
                        String act = apps.get(i).e;
                        // Same drop rule as the query branch. After a removal, i-- undoes the i++
                        // below, so the element that shifted into index i is checked too.
                        if (act != null && !act.equals("") ? selectedPackages.containsKey(pack) && selectedActivities.containsKey(act) : selectedPackages.containsKey(pack)) {
                            apps.remove(i);
                            i--;
                        }
                        i++;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // If an exception is thrown, the list built so far is returned instead of null.
            return apps;
        }

        @Override
        public void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the icon loader is ready when the
            // background loop reads it.
            if (progress_loading != null) progress_loading.setVisibility(View.VISIBLE);
            if (iconLoader == null) {
                n64 iconPackManager = new n64();
                iconPackManager.b = context;
                iconLoader = iconPackManager.a(MyApplication.barIconPack);
            }
            super.onPreExecute();
        }

        /**
         * Subclasses call this from their own onPostExecute to hide the progress bar before using
         * the result.
         */
        public void finishLoading(ArrayList<t94> appsList) {
            super.onPostExecute(appsList);
            if (progress_loading != null) progress_loading.setVisibility(View.GONE);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public class FolderAppsTask extends AsyncTask<Void, Void, ArrayList<t94>> {
        @Override
        public ArrayList<t94> doInBackground(Void... params) {
            // Returns the slot list that t64.a gives for prefs and saveLabel, so those fields must
            // be set before the task runs.
            return t64.a(context, prefs, saveLabel);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        public void finishLoading(ArrayList<t94> appsList) {
            super.onPostExecute(appsList);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void initChooseApps() {
        chooseAppsView = findViewById(R.id.recyclerView_choose_app);
        DefaultItemAnimator anim = new DefaultItemAnimator();
        // A vertical grid of three columns.
        chooseAppsView.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        chooseAppsView.setItemAnimator(anim);
        chooseApps = new ArrayList<>();
        // Scans for the first blank slot. numberSelected counts the filled slots before it. For
        // example, with slots [A, B, blank, …] the app goes to index 2, chooseAdapter.f gets the
        // clicked position, and the new layout is stored. With 10 filled slots and no blank, the
        // loop ends at 10 and the limit toast shows.
        itemClickListener = (int positionClicked, t94 data) -> {
            try {
                //check if number of selected over limits
                int numberSelected = 0;
                for (int i = 0; i < selectedApps.size(); i++) {
                    if (selectedApps.get(i).d.equals("")) {
                        chooseAdapter.f(positionClicked);
                        selectedApps.set(i, data);
                        wrappedAdapter.notifyDataSetChanged();
                        updatePositions();
                        t64.a(selectedApps, context, prefs, saveLabel);
                        break;
                    } else {
                        numberSelected++;
                    }
                }
                if (numberSelected == 10) {
                    String message = String.format(getString(R.string.add_item_limit), 10);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // chooseApps was just set to an empty list, so the load always starts here.
        if (chooseApps.isEmpty()) {
            new InstalledAppsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        //check edit folder name mode enable or disable
        if (editMode) {
            edt_folder_name.setText(saveName);
        }
        // Puts the cursor at the end of any prefilled name.
        edt_folder_name.setSelection(edt_folder_name.getText().length());
    }

    /**
     * These accessors return fields as they are at call time, so they give null before the
     * matching init step runs or after onDestroy clears it.
     */
    public static RecyclerViewDragDropManager getDragDropManager(NewFolderAppsActivity activity) {
        return activity.dragDropManager;
    }

    public static RecyclerView getChooseAppsView(NewFolderAppsActivity activity) {
        return activity.chooseAppsView;
    }

    public static q94 getSelectedAdapter(NewFolderAppsActivity activity) {
        return activity.selectedAdapter;
    }

    public static String getSaveLabel(NewFolderAppsActivity activity) {
        return activity.saveLabel;
    }

    public void setupToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The title depends on editMode, so this runs after onCreate has read the extras.
            toolbar.setTitle(editMode ? getString(R.string.edit_folder) : getString(R.string.add_new_folder));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            saveLabel = getIntent().getExtras().getString("SAVE_LABEL");
            // A missing IS_EDIT_MODE reads as false, and a missing EDIT_POSITION in edit mode
            // reads as 0.
            editMode = getIntent().getExtras().getBoolean("IS_EDIT_MODE");
            if (editMode) {
                saveName = getIntent().getExtras().getString("SAVE_NAME");
                editPosition = getIntent().getExtras().getInt("EDIT_POSITION");
            }
        }
        // context and prefs must be set before initAppLists, since both tasks read them. The
        // layout must be set before the toolbar and the bindings.
        context = NewFolderAppsActivity.this;
        prefs = t64.d(context);
        setContentView(R.layout.activity_select_folder_app_edge);
        setupToolbar();
        initAppLists();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item appears only when creating a folder; edit mode reports its changes from
        // onDestroy.
        if (!editMode)
            getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // Posting runs the save after the menu callback returns. An empty title shows a
                // message through t64.a and leaves the screen open. Otherwise the name and
                // saveLabel are broadcast and the activity finishes.
                new Handler().post(() -> {
                    try {
                        String title = edt_folder_name.getText().toString();
                        if (TextUtils.isEmpty(title)) {
                            t64.a(R.string.enter_link_not_null, context);
                            return;
                        }

                        Intent updateNewFolder = new Intent();
                        updateNewFolder.setAction("ACTION_UPDATE_NEW_FOLDER");
                        updateNewFolder.putExtra("FOLDER_NAME", title);
                        updateNewFolder.putExtra("FOLDER_PACK", saveLabel);
                        context.sendBroadcast(updateNewFolder);
                        finish();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                });
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

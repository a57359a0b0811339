/*
 * Lets the user fill a grid of slots with launcher apps and folders, reorder the slots by
 * long-press drag, and pick an icon pack. After every change the slots are handed to t64.a or
 * t64.b, depending on appType. onCreate sets up the toolbar, registers FolderUpdateReceiver and
 * calls setupIconPacks, which binds the views and runs setupSelectedList. That starts
 * SelectedAppsLoadTask, whose completion calls setupChooseList, which starts ChooseAppsLoadTask,
 * so the lower grid of choices is built only once the saved slots are known. The grids share
 * selectedApps and chooseApps, and entries move between them: a picked choice fills the first
 * blank slot, and a removed slot becomes blank and returns its entry to the choices.
 */
package selsalor.edgeview.appsedge.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.c94;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.dynamic.h34;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.n64;
import com.google.android.gms.dynamic.p94;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.q94;
import com.google.android.gms.dynamic.sh;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.google.android.gms.dynamic.v94;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;
import com.tools.vietbm.peopledge.view.GridRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class AppsEdgeActivity extends a04 {
    public Context context;
    public q34 prefs;

    // item in bottom grid clicked
    public p94.a chooseListener;
    // item removed from the selected grid
    public q94.b removeListener;
    /**
     * Opens the folder screen in edit mode for slot i; the position goes out as EDIT_POSITION and
     * comes back in the ACTION_UPDATE_EDIT_FOLDER broadcast that FolderUpdateReceiver handles.
     */
    public q94.a folderEditListener;
    public p94 chooseAdapter;
    public q94 selectedAdapter;
    public GridRecyclerView selectedRecycler;
    public GridRecyclerView chooseRecycler;
    /**
     * chooseApps backs the lower grid and selectedApps the slot grid; a slot whose d is empty
     * counts as blank, and the listeners move the same entry object from one list to the other.
     */
    public ArrayList<t94> chooseApps;
    public ArrayList<t94> selectedApps;
    /**
     * Every launcher entry from the last InstalledAppsLoadTask, whether in a slot or not; being
     * static, it is replaced by each new load rather than kept per activity.
     */
    public static ArrayList<t94> allApps;
    public RecyclerViewDragDropManager dragDropManager;
    public DraggableItemAnimator itemAnimator;
    /**
     * The drag-drop wrapper around selectedAdapter; the recycler holds this wrapper, so slot
     * changes are notified through it.
     */
    public RecyclerView.Adapter wrappedAdapter;
    /**
     * Replaced with a new manager, not reconfigured, whenever the one-line switch flips: one span
     * for one line, two otherwise.
     */
    public StaggeredGridLayoutManager layoutManager;
    @BindView(R.id.spIconPack)
    public Spinner iconPacks;
    /**
     * Icon pack keys in spinner order; index 0 is DEFAULT, so a spinner position maps directly to
     * a key in this list.
     */
    public ArrayList<String> iconPackNames;
    /**
     * Values 1 and 2 select their own preference keys and t64 calls; any other value matches none
     * of the branches that write, and SavedAppsLoadTask reads it the same way as 2.
     */
    public int appType = 1;
    @BindView(R.id.sw_enable_one_line)
    public SwitchCompat sw_enable_one_line;

    @BindView(R.id.progress_loading)
    public GoogleProgressBar progress_loading;

    @BindView(R.id.tv_change_title)
    public TextView tv_change_title;

    @BindView(R.id.tv_add_folder)
    public TextView tv_add_folder;

    @BindView(R.id.change_ficon_group)
    public RelativeLayout change_ficon_group;

    @BindView(R.id.icon_app)
    public AppCompatImageView icon_app;


    /**
     * Requested together under request code 2876, first from onResume.
     */
    public String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Set once the storage permissions are asked, so a denial is not asked again while this screen
     * is open.
     */
    public boolean storagePermissionAsked = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInt returns 0 when extras exist without APP_TYPE, so appType stays 1 only when the
        // intent has no extras at all.
        if (getIntent().getExtras() != null) {
            appType = getIntent().getExtras().getInt("APP_TYPE");
        }
        // Must be set before prefs and registerFolderReceiver, which both read context.
        context = this;

        prefs = t64.d(context);
        setContentView(R.layout.activity_select_app_edge);

        setupToolbar();

        // Paired with unregisterFolderReceiver in onDestroy.
        registerFolderReceiver();

        setupIconPacks();

    }

    public void setupIconPacks() {
        // Binding comes first because setupSelectedList and the rest of this method use the
        // @BindView fields.
        ButterKnife.bind(this);

        setupSelectedList();

        // Only the keys of the returned map are used here; each new key becomes one spinner row
        // after DEFAULT.
        n64 iconPackManager = new n64();
        iconPackManager.b = getApplicationContext();

        HashMap<String, n64.a> iconPacks = iconPackManager.a(true);
        iconPackNames = new ArrayList<>();
        ArrayList<String> iconPackLabels = new ArrayList<>();
        ArrayList<Drawable> iconPackDrawables = new ArrayList<>();

        PackageManager pm = getApplicationContext().getPackageManager();

        // Row 0 is always the system icon set, so a saved value of DEFAULT selects position 0.
        iconPackNames.add("DEFAULT");
        iconPackLabels.add("System");
        iconPackDrawables.add(AppCompatResources.getDrawable(getApplicationContext(), android.R.drawable.sym_def_app_icon));

        for (String s : iconPacks.keySet()) {
            // Skips a key already listed, such as one equal to DEFAULT.
            if (!iconPackNames.contains(s)) {
                iconPackNames.add(s);
                ApplicationInfo info = null;
                try {
                    info = pm.getApplicationInfo(s, 0);
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                // If the package was not found, info is null and the label becomes null; if
                // reading the label throws, the row shows (unknown).
                CharSequence name = null;
                try {
                    name = info != null ? pm.getApplicationLabel(info) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                    name = "(unknown)";
                }

                iconPackLabels.add(name != null ? name.toString() : null);
                Drawable drawable = null;
                try {
                    drawable = pm.getApplicationIcon(s);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (drawable != null) {
                    iconPackDrawables.add(drawable);
                }

            }
        }

        h34 iconPackAdapter = new h34(getApplicationContext(), iconPackLabels, iconPackDrawables);
        this.iconPacks.setAdapter(iconPackAdapter);

        int selection = 0;
        // Example: names [DEFAULT, pack.a] with pack.a saved give selection 1; a saved pack that
        // is no longer installed is absent from the list, so the selection falls back to 0.
        String savedPack = l04.a(prefs, "BAR_ICON_PACK", "DEFAULT");
        try {
            if (iconPackNames.contains(savedPack)) {
                selection = iconPackNames.indexOf(savedPack);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.iconPacks.setSelection(selection);
        this.iconPacks.setOnItemSelectedListener(new c94(this));
    }

    /**
     * Any failure, such as a missing toolbar view or action bar, is only printed, and the screen
     * goes on without the up button.
     */
    public void setupToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.a_title_app_edge));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lists launcher activities on a worker thread and returns those not already in a slot, while
     * every entry also goes into allApps. This class only toggles the progress bar; subclasses put
     * the result into the lower grid.
     */
    @SuppressLint("StaticFieldLeak")
    public class InstalledAppsLoadTask extends AsyncTask<Void, Void, ArrayList<t94>> {

        /**
         * Overwritten at each step of the doInBackground loop, so after the loop they hold the
         * last entry's values.
         */
        public String packageName = "";
        public String label = "";
        public String className = "";
        public Drawable icon = null;
        public n64.a iconLoader;

        @Override
        public void onPreExecute() {

            if (progress_loading != null) progress_loading.setVisibility(View.VISIBLE);

            // Built once on the UI thread from MyApplication.barIconPack and reused for every
            // entry in the loop.
            if (iconLoader == null) {

                n64 iconPackManager = new n64();
                iconPackManager.b = context;
                iconLoader = iconPackManager.a(MyApplication.barIconPack);
            }

            // allApps gets a fresh list here, before doInBackground fills it; a list taken from it
            // earlier is not touched.
            allApps = new ArrayList<>();

            super.onPreExecute();
        }


        @Override
        public ArrayList<t94> doInBackground(Void... voids) {
            ArrayList<t94> listApp = new ArrayList<>();
            HashMap<String, Integer> selectedPackages = new HashMap<String, Integer>();
            HashMap<String, Integer> selectedClasses = new HashMap<String, Integer>();
            try {

                // Two lookup sets, keyed by d and by e of each non-blank slot, where the value 1
                // is only a marker; blank slots are skipped, so they exclude nothing.
                for (t94 selected : selectedApps) {
                    if (!selected.d.equals("")) {
                        selectedPackages.put(selected.d, 1);
                        if (selected.e != null && !selected.e.equals("")) {
                            selectedClasses.put(selected.e, 1);
                        }
                    }
                }


                PackageManager pm = context.getPackageManager();
                // MAIN plus LAUNCHER yields one ResolveInfo per launcher activity, so a package
                // with two launcher activities gives two entries.
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                List<ResolveInfo> appList = pm.queryIntentActivities(mainIntent, 0);


                for (int i = 0; i < appList.size(); i++) {
                    packageName = appList.get(i).activityInfo.packageName;
                    className = appList.get(i).activityInfo.name;
                    label = appList.get(i).activityInfo.loadLabel(pm).toString();
                    icon = appList.get(i).activityInfo.loadIcon(context.getPackageManager());

                    // The stock icon is passed to the loader, which replaces it only when a bar
                    // icon pack is set.
                    if (MyApplication.hasBarIconPack && iconLoader != null) {
                        icon = iconLoader.a(className, packageName, icon);
                    }

                    t94 app = new t94(packageName, label, icon);
                    // f starts as the package hash; updatePositions overwrites f only while a slot
                    // is blank.
                    app.f = packageName.hashCode();
                    app.e = className;
                    allApps.add(app);

                    // exclude selected
                    if (className == null || className.trim().equals("")) {
                        // With no class name, the package alone decides whether the entry is left
                        // out.
                        if (!selectedPackages.containsKey(packageName)) {
                            listApp.add(app);
                        }
                    } else {

                        // Otherwise the entry is left out only when its class and its package both
                        // appear in the slots. Example: the slots hold P with class A, so launcher
                        // entry P/A is dropped, while P/B is kept because B is not in the class
                        // set.
                        if (!selectedClasses.containsKey(className) || !selectedPackages.containsKey(packageName)) {
                            listApp.add(app);
                        }
                    }

                }

                // Both lists are sorted with v94; if anything in the try throws, the partly built,
                // unsorted listApp is returned and the error is only printed.
                Collections.sort(listApp, new v94());
                Collections.sort(allApps, new v94());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return listApp;
        }

        @Override
        public void onPostExecute(ArrayList<t94> data) {


            super.onPostExecute(data);
            // Subclasses call this first, so the progress bar hides before they install the list.
            if (progress_loading != null) progress_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the saved slots for the current appType off the UI thread; each subclass decides where
     * the result goes.
     */
    @SuppressLint("StaticFieldLeak")
    public class SavedAppsLoadTask extends AsyncTask<Void, Void, ArrayList<t94>> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public ArrayList<t94> doInBackground(Void... voids) {
            ArrayList<t94> listsSaved;
            // appType 1 reads through t64.d, and every other value through t64.e.
            if (appType == 1) {
                listsSaved = t64.d(context, prefs);

            } else {
                listsSaved = t64.e(context, prefs);
            }

            return listsSaved;
        }

        @Override
        public void onPostExecute(ArrayList<t94> data) {

            super.onPostExecute(data);

        }
    }

    /**
     * Created together with the activity and bound to it, so its handlers work directly on
     * selectedApps and the adapters.
     */
    public BroadcastReceiver folderUpdateReceiver = new FolderUpdateReceiver(this);

    public void registerFolderReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("ACTION_UPDATE_NEW_FOLDER");
        intentFilter.addAction("ACTION_UPDATE_EDIT_FOLDER");
        intentFilter.addAction("ACTION_UPDATE_EDIT_TITLE");

        // From API 33 the exported flag can be passed, and RECEIVER_NOT_EXPORTED keeps broadcasts
        // from other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(folderUpdateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(folderUpdateReceiver, intentFilter);
        }
    }

    public void unregisterFolderReceiver() {
        try {
            context.unregisterReceiver(folderUpdateReceiver);
        } catch (IllegalArgumentException ex) {
            // receiver was not registered
        }
    }

    /**
     * Only blank slots are renumbered, each taking its own index as f, while filled slots keep the
     * f they were created with. Example: [app, blank, blank] leaves the app's f unchanged and sets
     * the blanks to 1 and 2.
     */
    public void updatePositions() {
        for (int i = 0; i < selectedApps.size(); i++) {
            t94 app = selectedApps.get(i);
            if (app.d.equals("")) app.f = i;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Runs only for request 12457 with an OK result and data; a cancelled pick leaves the
        // stored icon path as it was.
        if (requestCode == 12457 && resultCode == Activity.RESULT_OK
                && null != data) {
            String picturePath = "";

            // l04.b is tried first and l04.a as the fallback; if both throw, picturePath stays
            // empty and that empty value is still stored and shown below.
            try {
                picturePath = l04.b(this, data.getData());
            } catch (Exception ex) {
                try {
                    picturePath = l04.a(this, data.getData());
                } catch (Exception ex2) {
                    try {
                        ex2.printStackTrace();
                    } catch (Exception ex3) {
                        ex3.printStackTrace();
                    }
                }
            }

            // Stored before the views update, so the next setupSelectedList loads the same icon.
            l04.b(prefs, "FOLDER_ICON_PATH", picturePath);

            RequestBuilder<Drawable> req = sh.a(context, picturePath, 2131230858);
            req.into(icon_app);

            // The new path is given to the slot adapter, which then redraws every slot.
            selectedAdapter.k = picturePath;
            selectedAdapter.notifyDataSetChanged();

            t64.a("ACTION_UPDATE_APPS_EDGE_VIEW", context);
            t64.a("ACTION_UPDATE_APPS_EDGE_VIEW_2", context);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The drag-drop manager is released before the recycler drops its adapter, and the wrapper
        // is released after.
        if (dragDropManager != null) {
            dragDropManager.release();
            dragDropManager = null;
        }

        if (selectedRecycler != null) {
            // The animator and adapter are cleared from the recycler before the wrapper is
            // released below, so the recycler no longer calls into it.
            selectedRecycler.setItemAnimator(null);
            selectedRecycler.setAdapter(null);
            selectedRecycler = null;
        }
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        selectedAdapter = null;
        layoutManager = null;

        unregisterFolderReceiver();
    }

    @SuppressLint("StaticFieldLeak")
    public void setupSelectedList() {
        // The drag-drop manager is configured here, before SelectedAppsLoadTask wraps the adapter
        // with it.
        itemAnimator = new DraggableItemAnimator();
        dragDropManager = new RecyclerViewDragDropManager();
        // A drag starts only on long press, never on touch or move. SWAP mode exchanges the
        // dragged slot with the one it is dropped on, so the other slots keep their places, and
        // with the drop check on, the adapter is asked whether each target is allowed.
        dragDropManager.setInitiateOnLongPress(true);
        dragDropManager.setInitiateOnMove(false);
        dragDropManager.setInitiateOnTouch(false);
        dragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
        dragDropManager.setCheckCanDropEnabled(true);


        // Does nothing until the choice grid exists, that is, until ChooseAppsLoadTask has
        // finished. The slot is overwritten with a blank instead of being removed, so the list
        // length and the positions of the other slots stay the same.
        removeListener = (i, entry) -> {

            // removing draggable view
            if (chooseAdapter != null) {
                t94 blank = new t94("", "", null);
                selectedApps.set(i, blank);
                updatePositions();
                // The wrapper is notified because the recycler holds the wrapper, not
                // selectedAdapter.
                wrappedAdapter.notifyDataSetChanged();

                // The removed entry goes back into the choices and is re-sorted into v94 order
                // before the choice adapter gets the list.
                chooseApps.add(entry);
                Collections.sort(chooseApps, new v94());
                chooseAdapter.a(chooseApps);

                updatePositions();
                // Only types 1 and 2 are handed on; for any other appType the view changes but
                // nothing is passed to t64.
                if (appType == 1) {
                    t64.a(selectedApps, context, prefs);
                } else if (appType == 2) {
                    t64.b(selectedApps, context, prefs);
                }
            }
        };

        folderEditListener = (i, entry) -> {
            try {
                Intent newFolderActivity = new Intent(context, NewFolderAppsActivity.class);
                // EDIT_POSITION carries slot index i; the receiver writes the new name back to
                // that index only if the index is still in range.
                newFolderActivity.putExtra("SAVE_LABEL", entry.d);
                newFolderActivity.putExtra("SAVE_NAME", entry.b);
                newFolderActivity.putExtra("IS_EDIT_MODE", true);
                newFolderActivity.putExtra("EDIT_POSITION", i);
                newFolderActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newFolderActivity);
            } catch (Exception ignored) {
            }
        };


        selectedRecycler = findViewById(R.id.recyclerView_sellected_app);
        // Empty until SelectedAppsLoadTask assigns the saved list, so code that runs before then
        // sees no slots instead of null.
        selectedApps = new ArrayList<>();


        boolean isEnableOneLine = false;

        // A stored 1 means one column; any other value, including a missing one read as 0, means
        // two. Each appType has its own key, and any other type gets two columns.
        if (appType == 1) {
            isEnableOneLine = l04.a(prefs, "APPS_EDGE_ONE_LINE_1", 0) == 1;
        } else if (appType == 2) {
            isEnableOneLine = l04.a(prefs, "APPS_EDGE_ONE_LINE_2", 0) == 1;
        }


        // The manager is only built here; SelectedAppsLoadTask applies it to the recycler once the
        // saved list arrives.
        if (isEnableOneLine) {
            layoutManager = new StaggeredGridLayoutManager(1,
                    StaggeredGridLayoutManager.VERTICAL);
        } else {
            layoutManager = new StaggeredGridLayoutManager(2,
                    StaggeredGridLayoutManager.VERTICAL);
        }

        // async task to load saved apps
        new SelectedAppsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The switch is set before its listener is attached, so showing the saved state neither
        // writes the preference nor replaces the layout.
        sw_enable_one_line.setChecked(isEnableOneLine);
        // Each flip stores 1 or 0 under the type's key, installs a new one- or two-span manager
        // and passes the matching ONE_LINE action to t64.a; for other appType values the flip
        // changes nothing.
        sw_enable_one_line.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (appType == 1) {

                if (isChecked) {
                    l04.b(prefs, "APPS_EDGE_ONE_LINE_1", 1);
                    layoutManager = new StaggeredGridLayoutManager(1,
                            StaggeredGridLayoutManager.VERTICAL);
                    selectedRecycler.setLayoutManager(layoutManager);

                } else {
                    layoutManager = new StaggeredGridLayoutManager(2,
                            StaggeredGridLayoutManager.VERTICAL);
                    selectedRecycler.setLayoutManager(layoutManager);

                    l04.b(prefs, "APPS_EDGE_ONE_LINE_1", 0);
                }
                t64.a("ACTION_UPDATE_ONE_LINE_APPS_1", context);
            } else if (appType == 2) {

                if (isChecked) {
                    layoutManager = new StaggeredGridLayoutManager(1,
                            StaggeredGridLayoutManager.VERTICAL);
                    selectedRecycler.setLayoutManager(layoutManager);

                    l04.b(prefs, "APPS_EDGE_ONE_LINE_2", 1);

                } else {
                    layoutManager = new StaggeredGridLayoutManager(2,
                            StaggeredGridLayoutManager.VERTICAL);
                    selectedRecycler.setLayoutManager(layoutManager);

                    l04.b(prefs, "APPS_EDGE_ONE_LINE_2", 0);
                }

                t64.a("ACTION_UPDATE_ONE_LINE_APPS_2", context);

            }
        });

        // The title screen receives type 0 for appType 1 and type 1 for appType 2; any other type
        // opens nothing.
        tv_change_title.setOnClickListener(view -> {
            if (appType == 1) {
                try {
                    Intent intent = new Intent(context, ActivityChangeTitle.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("BUNDLE_CHANGE_TITLE_TYPE", 0);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            } else if (appType == 2) {
                try {
                    Intent intent = new Intent(context, ActivityChangeTitle.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("BUNDLE_CHANGE_TITLE_TYPE", 1);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });

        tv_add_folder.setOnClickListener(view -> {
            try {
                // The label is built from the current time in milliseconds, so taps in different
                // milliseconds give different folder labels.
                long tsLong = new Date().getTime();
                Intent newFolderActivity = new Intent(context, NewFolderAppsActivity.class);
                newFolderActivity.putExtra("SAVE_LABEL", "appsedge_folder_" + tsLong);
                newFolderActivity.putExtra("IS_EDIT_MODE", false);
                newFolderActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newFolderActivity);
            } catch (ActivityNotFoundException ignored) {
            }
        });


        // folder icon
        RequestBuilder<Drawable> req = Glide.with(context)
                .load(l04.a(prefs, "FOLDER_ICON_PATH", ""))
                .placeholder(2131230858);
        // Shows the stored folder icon path, with the placeholder while it loads; onActivityResult
        // later replaces the path and the image.
        req.into(icon_app);

        // Only ActivityNotFoundException is caught here; any other exception from t64.a
        // propagates.
        change_ficon_group.setOnClickListener(v -> {
            try {
                t64.a(this);
            } catch (ActivityNotFoundException ignored) {
            }

        });
    }


    /**
     * True when either storage permission is missing, so a single denied permission is enough for
     * onResume to ask again.
     */
    public boolean lacksStoragePermission() {
        boolean writeMissing = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
        boolean readMissing = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
        return writeMissing || readMissing;
    }

    /**
     * Empties the choice grid at once, then runs both refresh tasks in parallel on the thread
     * pool. chooseApps and chooseAdapter must already exist, so this can only run after
     * ChooseAppsLoadTask has finished.
     */
    @SuppressLint("StaticFieldLeak")
    public void reloadApps() {
        chooseApps.clear();
        chooseAdapter.a(chooseApps);
        new ChooseAppsRefreshTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        new SelectedAppsRefreshTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Called from SelectedAppsLoadTask.onPostExecute, after selectedApps holds the saved slots, so
     * the choice load can leave those apps out.
     */
    @SuppressLint("StaticFieldLeak")
    public void setupChooseList() {
        // list of apps to choose from, at the bottom
        chooseRecycler = findViewById(R.id.recyclerView_choose_app);
        DefaultItemAnimator chooseItemAnimator = new DefaultItemAnimator();

        // Three fixed columns, unlike the one or two of the slot grid.
        chooseRecycler.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        chooseRecycler.setItemAnimator(chooseItemAnimator);

        chooseApps = new ArrayList<>();

        // Moves tapped choice i into the first blank slot: it removes the choice from the choice
        // adapter, stores it in selectedApps, renumbers the blanks, hands the list on by appType
        // and stops the loop.
        chooseListener = (i, entry) -> {
            int numAppAdded = 0;
            try {
                for (int j = 0; j < selectedApps.size(); j++) {

                    t94 selected = selectedApps.get(j);
                    if (selected.d.equals("")) {
                        // App view clicked removed
                        chooseAdapter.f(i);
                        selectedApps.set(j, entry);
                        wrappedAdapter.notifyDataSetChanged();
                        updatePositions();
                        if (appType == 1) {
                            t64.a(selectedApps, context, prefs);
                        } else if (appType == 2) {
                            t64.b(selectedApps, context, prefs);
                        }
                        break;
                    }

                    // numAppAdded counts the filled slots seen before the first blank, or all of
                    // them if there is no blank. Example: 18 filled slots and no blank give 18 and
                    // the limit toast, while a blank at index 5 gives 5, places the entry and
                    // shows no toast.
                    if (!selected.d.equals("")) {
                        numAppAdded++;
                    }

                }

                if (numAppAdded == 18) {
                    String message = String.format(getString(R.string.add_item_limit), 18);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        };

        // The list was created empty just above, so the load task starts on this call.
        if (chooseApps.isEmpty()) {
            new ChooseAppsLoadTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow arrives as android.R.id.home and acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Asks again only if this screen has not asked yet, as when it was created anew.
        if (requestCode == 2876 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lacksStoragePermission() && !storagePermissionAsked) {
                storagePermissionAsked = true;
                ActivityCompat.requestPermissions(this, storagePermissions, 2876);
            }
        }
    }

    @Override
    public void onResume() {
        // Invoked immediately after onCreate() or after onRestart().

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flag is set before asking and the request happens before super.onResume, so once
            // the user denies, onResume does not prompt again while this instance lives.
            if (lacksStoragePermission() && !storagePermissionAsked) {
                storagePermissionAsked = true;
                ActivityCompat.requestPermissions(this, storagePermissions, 2876);
            }
        }
        super.onResume();
    }
}

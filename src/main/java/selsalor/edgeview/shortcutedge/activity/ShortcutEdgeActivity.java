/*
 * Lets the user fill a draggable list of shortcut slots for one of two sets, chosen by
 * shortcutType (1 or 2), which picks the preference keys, the t64 load and save calls and the icon
 * folder. onCreate builds the selected grid from the stored list and a choose grid that
 * AppListLoadTask fills. Picking an app stores the first free slot in pendingIndex and opens that
 * app's shortcut creator. onActivityResult turns the answer into a cj4, and a custom icon is
 * written to a PNG by an IconSaveTask subclass that then places the item and saves the list.
 */
package selsalor.edgeview.shortcutedge.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.aj4;
import com.google.android.gms.dynamic.cj4;
import com.google.android.gms.dynamic.ic4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.google.android.gms.dynamic.v94;
import com.google.android.gms.dynamic.zi4;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class ShortcutEdgeActivity extends a04 {

    public String TAG = "SAVE_IMAGE";
    /**
     * Set to this in onCreate before any setup, and read throughout.
     */
    public Context context;
    /**
     * Built by t64.d in onCreate before the lists are set up; every load and save call receives
     * it.
     */
    public q34 prefs;

    public GoogleProgressBar progress_loading;
    public SwitchCompat sw_enable_one_line;
    public TextView tv_change_title;

    /**
     * Built in setupChooseList and handed to each zi4 adapter that AppListLoadTask creates.
     */
    public zi4.a chooseAppListener;
    public zi4 chooseAdapter;
    /**
     * Maps slot position to its item's a value; fillIconMap fills it, pickNewIconId updates it,
     * and it is given to the aj4 adapter.
     */
    public HashMap<Integer, Integer> iconIds;

    /**
     * The recycler shows this wrapper, not selectedAdapter, so list changes are announced through
     * it.
     */
    public RecyclerView.Adapter dragAdapter;
    public RecyclerViewDragDropManager touchHelper;
    public StaggeredGridLayoutManager layoutManager;

    /**
     * Empty until AppListLoadTask replaces it with the loaded list.
     */
    public ArrayList<t94> allApps;
    /**
     * One cj4 per slot; an item whose b is the empty string counts as free when picking and when
     * renumbering.
     */
    public ArrayList<cj4> selectedItems;
    public aj4 selectedAdapter;

    /**
     * Read from the SHORTCUT_TYPE extra; extras without that key give 0, which matches no case, so
     * no list is loaded and nothing is saved.
     */
    public int shortcutType = 1;
    /**
     * Slot waiting for a shortcut creator's result, or -1 when none waits; placing a shortcut
     * resets it.
     */
    public int pendingIndex = -1;
    public RecyclerView chooseRecycler;
    public RecyclerView selectedRecycler;

    /**
     * Both are requested together by onResume under code 2089.
     */
    public String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Calls t64.a(100, 300) until the result differs from the value stored for iconIndex, then
     * stores it there and returns it, so a refilled slot never keeps its old value. The == unboxes
     * the stored Integer, so values are compared, not references.
     */
    public int pickNewIconId(int iconIndex, HashMap<Integer, Integer> iconIdMap){
        int iconId;
        do {
            iconId = t64.a(100, 300);
        }while (iconIdMap.get(iconIndex) == iconId);
        iconIdMap.put(iconIndex, iconId);
        return iconId;
    }

    /**
     * Writes the icon as <external storage>/Edge Screen
     * S9/icon_pack/<shortcutType>/Shortcut_<index>.png, e.g. type 2, slot 5 gives
     * .../icon_pack/2/Shortcut_5.png. A file already at that path is replaced. Failures are only
     * logged, and give "" as for a shortcut stored without an icon file.
     */
    public String saveIconToFile(Bitmap iconBitmap, int index) {
        File imageFile = null;
        try {
            String sd = Environment.getExternalStorageDirectory().toString();
            File iconFolder = new File(sd + "/Edge Screen S9/icon_pack/" + shortcutType + "/");
            // If the folder cannot be made, opening the stream below throws and the catch returns
            // "".
            if (!iconFolder.isDirectory()) {
                iconFolder.mkdirs();
            }

            String fileName = "Shortcut_" + index + ".png";
            imageFile = new File(iconFolder, fileName);

            // The .nomedia marker, made after a save when missing, keeps media scanners from
            // listing these icons.
            File noMediaFile = new File(iconFolder, ".nomedia");

            Log.i(TAG, imageFile + "");

            if (imageFile.exists()) {
                imageFile.delete();
            }

            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream out = new FileOutputStream(imageFile)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
            }

            if (!noMediaFile.exists()){
                noMediaFile.createNewFile();
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            e.printStackTrace();
            return "";
        }

        return imageFile.getPath();
    }

    /**
     * Rebuilds the path saveIconToFile uses for this slot and shortcutType and gives the File to
     * an ic4 task on the thread pool; any exception while doing so is ignored and the caller goes
     * on.
     */
    public void removeIconFile(int index) {
        try {
            String sd = Environment.getExternalStorageDirectory().toString();
            File iconFolder = new File(sd + "/Edge Screen S9/icon_pack/" + shortcutType + "/");
            String fileName = "Shortcut_" + index + ".png";
            File removeIcon = new File(iconFolder, fileName);

            ic4 removeTask = new ic4(context, removeIcon);
            removeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } catch (Exception ignore) {

        }
    }

    ////////////////////// SAVE ICON TASK //////////////////
    @SuppressLint("StaticFieldLeak")
    public class IconSaveTask extends AsyncTask<Void, Void, String> {
        /**
         * Overwritten in the background when a drawable is given.
         */
        public Bitmap bitmap;
        public int iconIndex;
        public Drawable drawable;

        /**
         * index names the file Shortcut_<index>.png; pass either a bitmap or a drawable.
         */
        public IconSaveTask(Bitmap bitmap, int index, Drawable drawable) {
            this.bitmap = bitmap;
            this.iconIndex = index;
            this.drawable = drawable;
        }

        @Override
        public String doInBackground(Void... voids) {
            // A drawable wins over any bitmap: the Bitmap that t64.a returns for it is what gets
            // saved.
            if (drawable != null) {
                bitmap = t64.a(drawable);
            }
            if (bitmap != null) {
                return saveIconToFile(bitmap, iconIndex);
            }
            // With neither source nothing is written, and "" matches what a failed save returns.
            return "";
        }

        /**
         * Runs on the main thread; the subclasses call it first and then place the item.
         */
        @Override
        public void onPostExecute(String s) {
            super.onPostExecute(s);
        }
    }

    //////////////////// LOAD APP TASK //////////////////
    @SuppressLint("StaticFieldLeak")
    public class AppLoadTask extends AsyncTask<Void, Void, ArrayList<t94>> {

        /**
         * Reassigned for every resolved activity, so after the loop they hold the last one's
         * values.
         */
        public String packageName = "";
        public String className = "";
        public Drawable drawable = null;

        @Override
        public void onPreExecute() {
            // Runs on the main thread before the query and shows the progress view when there is
            // one.
            if (progress_loading != null) progress_loading.setVisibility(View.VISIBLE);
            super.onPreExecute();
        }

        @Override
        public ArrayList<t94> doInBackground(Void... voids) {
            ArrayList<t94> list = new ArrayList<>();
            try {
                PackageManager packageManager = context.getPackageManager();

                // ACTION_CREATE_SHORTCUT matches only activities that declare they create
                // shortcuts, so only those apps are offered.
                Intent mainIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                List<ResolveInfo> activityList = packageManager.queryIntentActivities(mainIntent, 0);
                for (int i = 0; i < activityList.size(); i++) {
                    ResolveInfo activity = activityList.get(i);
                    packageName = activity.activityInfo.packageName;
                    className = activity.activityInfo.name;
                    drawable = activity.activityInfo.loadIcon(context.getPackageManager());

                    t94 appEntry = new t94(packageName, className, drawable);
                    appEntry.a(activity.activityInfo.loadLabel(packageManager).toString());
                    // f takes the package's hash code, so entries from one package share it.
                    appEntry.f = packageName.hashCode();

                    list.add(appEntry);
                }

                Collections.sort(list, new v94());

            } catch (Exception e) {
                e.printStackTrace();
            }

            return list;
        }

        @Override
        public void onPostExecute(ArrayList<t94> list) {
            super.onPostExecute(list);
            // AppListLoadTask calls this first, so the progress view is hidden before the choose
            // list is bound.
            if (progress_loading != null) progress_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the draggable selected grid. shortcutType and prefs must already be set. The list
     * must be loaded before fillIconMap and aj4 read it, and the adapter must be wrapped before
     * the recycler gets it and the drag manager attaches.
     */
    @SuppressLint("UseSparseArrays")
    public void setupSelectedList() {
        //recyclerView customization
        DraggableItemAnimator animator = new DraggableItemAnimator();
        // A fresh map, so fillIconMap starts from no entries.
        iconIds = new HashMap<>();

        touchHelper = new RecyclerViewDragDropManager();
        // Dragging starts only on long press; swap mode exchanges the dragged and target items
        // instead of shifting those between, and drop targets are checked before a swap.
        touchHelper.setInitiateOnLongPress(true);
        touchHelper.setInitiateOnMove(false);
        touchHelper.setInitiateOnTouch(false);
        touchHelper.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
        touchHelper.setCheckCanDropEnabled(true);

        // Clears slot position: it stores a blank cj4 there, calls removeIconFile for it, notifies
        // the drag adapter, passes allApps to chooseAdapter.a, renumbers free slots and saves.
        // Nothing happens until the app list has loaded and chooseAdapter exists.
        aj4.a listener = (position, item) -> {
            if (chooseAdapter != null) {
                cj4 shortcutItem = new cj4(position, "", "", "", "", null, null);
                selectedItems.set(position, shortcutItem);
                removeIconFile(position);

                dragAdapter.notifyDataSetChanged();
                chooseAdapter.a(allApps);

                resetEmptySlots();
                switch (shortcutType){
                    case 1:
                        t64.i(selectedItems, context, prefs);
                        break;
                    case 2:
                        t64.j(selectedItems, context, prefs);
                        break;
                }
            }
        };

        selectedRecycler = findViewById(R.id.recyclerView_sellected_app);
        // Stays empty when shortcutType is neither 1 nor 2.
        selectedItems = new ArrayList<>();
        boolean enableOneLine = false;
        switch (shortcutType){
            case 1:
                // Only a stored 1 turns on one-line mode; any other value keeps two columns.
                enableOneLine = l04.a(prefs, "SHORTCUTS_EDGE_ONE_LINE_1", 0) == 1;
                selectedItems = t64.a(context, prefs);
                break;
            case 2:
                enableOneLine = l04.a(prefs, "SHORTCUTS_EDGE_ONE_LINE_2", 0) == 1;
                selectedItems = t64.b(context, prefs);
                break;
        }

        // The span count gives one column in one-line mode and two otherwise.
        layoutManager = enableOneLine ? new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) :
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // Runs after the switch, so the map matches the list this type loaded.
        fillIconMap(selectedItems);
        selectedAdapter = new aj4(selectedItems, iconIds, context, listener, shortcutType);
        // The drag manager wraps the aj4 adapter, and the recycler gets the wrapper so dragging
        // works.
        dragAdapter = touchHelper.createWrappedAdapter(selectedAdapter);

        selectedRecycler.setLayoutManager(layoutManager);
        selectedRecycler.setAdapter(dragAdapter);
        selectedRecycler.setItemAnimator(animator);

        touchHelper.attachRecyclerView(selectedRecycler);

        // Set before the listener below exists, so restoring the saved state neither writes prefs
        // nor calls t64.a.
        sw_enable_one_line.setChecked(enableOneLine);
        // Toggling stores 1 or 0 under this type's key, swaps in a one- or two-column layout
        // manager and passes this type's update action to t64.a; types other than 1 and 2 do
        // nothing.
        sw_enable_one_line.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            switch (shortcutType) {
                case 1:
                    if (isChecked) {
                        l04.b(prefs, "SHORTCUTS_EDGE_ONE_LINE_1", 1);
                        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        selectedRecycler.setLayoutManager(layoutManager);
                    } else {
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        selectedRecycler.setLayoutManager(layoutManager);
                        l04.b(prefs, "SHORTCUTS_EDGE_ONE_LINE_1", 0);
                    }
                    t64.a("ACTION_UPDATE_ONE_LINE_SHORTCUTS_1", context);
                    break;
                case 2:
                    if (isChecked) {
                        layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        selectedRecycler.setLayoutManager(layoutManager);
                        l04.b(prefs, "SHORTCUTS_EDGE_ONE_LINE_2", 1);
                    } else {
                        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        selectedRecycler.setLayoutManager(layoutManager);
                        l04.b(prefs, "SHORTCUTS_EDGE_ONE_LINE_2", 0);
                    }

                    t64.a("ACTION_UPDATE_ONE_LINE_SHORTCUTS_2", context);
                    break;
            }
        });

        // Opens ActivityChangeTitle with BUNDLE_CHANGE_TITLE_TYPE 4 for type 1 and 5 for type 2.
        // CLEAR_TOP with SINGLE_TOP reuses an instance already in the task, and a missing activity
        // is ignored.
        tv_change_title.setOnClickListener(view -> {
            Intent changeTitleIntent;

            switch (shortcutType) {
                case 1:
                    try {
                        changeTitleIntent = new Intent(context, ActivityChangeTitle.class);
                        Bundle args = new Bundle();
                        args.putInt("BUNDLE_CHANGE_TITLE_TYPE", 4);
                        changeTitleIntent.putExtras(args);
                        changeTitleIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(changeTitleIntent);
                    } catch (ActivityNotFoundException ignore) {
                    }
                    break;
                case 2:
                    try {
                        changeTitleIntent = new Intent(context, ActivityChangeTitle.class);
                        Bundle args = new Bundle();
                        args.putInt("BUNDLE_CHANGE_TITLE_TYPE", 5);
                        changeTitleIntent.putExtras(args);
                        changeTitleIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(changeTitleIntent);
                    } catch (ActivityNotFoundException ignore) {
                    }
                    break;
            }
        });
    }

    /**
     * Sets a to its own position for every free slot, while filled slots keep their a. For
     * example, a free slot at index 4 gets a = 4. Every change to the list calls this before
     * saving.
     */
    public void resetEmptySlots() {
        for (int i = 0; i < selectedItems.size(); i++) {
            cj4 shortcutItem = selectedItems.get(i);
            if (shortcutItem.b.equals("")) {
                shortcutItem.a = i;
            }
        }
    }

    /**
     * Handles the result of the shortcut creator started with request 1235. The icon comes from
     * the first available of three sources: a bitmap extra (saved by BitmapShortcutTask), an icon
     * resource of another package (converted and saved by ResourceShortcutTask), or the resolved
     * activity's own icon. The last is stored at once with no file (d = ""). Any exception, such
     * as null data or an intent no activity resolves, ends the handling with a message.
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1235 is the request code the choose listener used; a cancelled result is ignored and
        // leaves pendingIndex as it was.
        if (resultCode == Activity.RESULT_OK && requestCode == 1235) {
            try {
                cj4 shortcutItem = new cj4();
                String name = data.getStringExtra(Intent.EXTRA_SHORTCUT_NAME);
                Intent intent = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);

                PackageManager pm = context.getPackageManager();
                ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
                // The package comes from the activity the shortcut intent resolves to, not from
                // the icon resource.
                String packageName = resolveInfo.activityInfo.packageName;

                Drawable icon;
                Bitmap iconBitmap = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON);

                // A new a value is picked for the pending slot before the icon source is known, so
                // the item carries it whichever branch runs.
                shortcutItem.a = pickNewIconId(pendingIndex, iconIds);
                if (iconBitmap != null) {
                    icon = new BitmapDrawable(getResources(), iconBitmap);
                    // The bitmap is saved as Shortcut_<pendingIndex>.png in the background; the
                    // slot is filled only when that task finishes.
                    new BitmapShortcutTask(this, iconBitmap, pendingIndex, null, shortcutItem, packageName, name, icon, intent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    Intent.ShortcutIconResource iconResource = data.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
                    if (iconResource != null) {
                        Resources resources;
                        int resourceId;
                        try {
                            resources = pm.getResourcesForApplication(iconResource.packageName);
                            // An unknown name gives id 0, and getDrawable then throws a
                            // Resources.NotFoundException. The inner catch does not take that
                            // exception, so the outer catch shows the error message.
                            resourceId = resources.getIdentifier(iconResource.resourceName, null, null);
                            icon = resources.getDrawable(resourceId);

                            // Passing the drawable with a null bitmap makes the task convert it
                            // before saving; the same drawable is stored in e.
                            new ResourceShortcutTask(this, null, pendingIndex, icon, shortcutItem, packageName, name, icon, intent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } catch (PackageManager.NameNotFoundException e) {
                            // An unknown icon package falls back to the resolved activity's icon
                            // with no file, as when no icon extra is given.
                            shortcutItem.d = "";
                            icon = resolveInfo.loadIcon(pm);
                            if (pendingIndex != -1) {
                                shortcutItem.c = packageName;
                                shortcutItem.b = name;
                                shortcutItem.e = icon;
                                shortcutItem.f = intent;
                                shortcutItem.g = String.valueOf(System.currentTimeMillis());

                                selectedItems.set(pendingIndex, shortcutItem);
                                dragAdapter.notifyDataSetChanged();

                                resetEmptySlots();
                                switch (shortcutType){
                                    case 1:
                                        t64.i(selectedItems, context, prefs);
                                        break;
                                    case 2:
                                        t64.j(selectedItems, context, prefs);
                                        break;
                                }
                                pendingIndex = -1;
                            }

                            e.printStackTrace();
                        }
                    } else {
                        shortcutItem.d = "";
                        //no custom icon
                        icon = resolveInfo.loadIcon(pm);
                        if (pendingIndex != -1) {
                            shortcutItem.c = packageName;
                            shortcutItem.b = name;
                            shortcutItem.e = icon;
                            shortcutItem.f = intent;
                            shortcutItem.g = String.valueOf(System.currentTimeMillis());

                            selectedItems.set(pendingIndex, shortcutItem);
                            dragAdapter.notifyDataSetChanged();

                            resetEmptySlots();
                            switch (shortcutType){
                                case 1:
                                    t64.i(selectedItems, context, prefs);
                                    break;
                                case 2:
                                    t64.j(selectedItems, context, prefs);
                                    break;
                            }
                            pendingIndex = -1;
                        }
                    }
                }
            } catch (Exception e) {
                Toast.makeText(context, context.getString(R.string.save_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Releases the drag manager first, then detaches the recycler's animator and adapter, then
     * releases the wrapper chain; the null checks skip parts that were never built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (touchHelper != null) {
            touchHelper.release();
            touchHelper = null;
        }
        if (selectedRecycler != null) {
            selectedRecycler.setItemAnimator(null);
            selectedRecycler.setAdapter(null);
            selectedRecycler = null;
        }
        if (dragAdapter != null) {
            WrapperAdapterUtils.releaseAll(dragAdapter);
            dragAdapter = null;
        }

        selectedAdapter = null;
        layoutManager = null;
    }

    /**
     * Maps each position to its item's a value; for example, items with a = 120 and 7 give {0:
     * 120, 1: 7}. Keys at or beyond the list size are left as they were.
     */
    public void fillIconMap(ArrayList<cj4> list) {
        for (int i = 0; i < list.size(); i++) {
            iconIds.put(i, list.get(i).a);
        }
    }

    /**
     * Builds the two-column choose grid and its pick listener, then starts loading the apps;
     * allApps was just emptied, so the load runs on every call.
     */
    @SuppressLint("StaticFieldLeak")
    public void setupChooseList() {
        chooseRecycler = findViewById(R.id.recyclerView_choose_app);
        DefaultItemAnimator animator = new DefaultItemAnimator();

        chooseRecycler.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        chooseRecycler.setItemAnimator(animator);
        allApps = new ArrayList<>();
        chooseAppListener = (index, appInfo) -> {
            try {
                // With t64.k(prefs) true, all slots are searched; otherwise only the first three.
                boolean isWeatherEnable = t64.k(prefs);

                if (isWeatherEnable) {
                    int weatherItem = 0;
                    // Scans in order, counting filled slots until the first free one. That slot
                    // becomes pendingIndex and receives the picked app's shortcut creator under
                    // request 1235, and the break stops the scan there.
                    for (int count = 0; count < selectedItems.size(); count++) {
                        cj4 shortcutItem = selectedItems.get(count);
                        if (!shortcutItem.b.equals("")) {
                            weatherItem++;
                        } else {
                            pendingIndex = count;
                            Intent shortcutIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                            shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);

                            // The component pins the intent to the picked app's creator activity.
                            shortcutIntent.setComponent(new ComponentName(appInfo.d, appInfo.b));
                            startActivityForResult(shortcutIntent, 1235);
                            break;
                        }
                    }

                    // For example, with 18 slots all filled, no creator starts, the count ends at
                    // 18 and the limit message shows.
                    if (weatherItem == 3 * 6) {
                        String ms = String.format(context.getString(R.string.add_item_limit), 18);
                        Toast.makeText(context, ms, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    int shortcutItem = 0;
                    for (int count = 0; count < 3; count++) {
                        // get throws when fewer than three slots exist; the catch below only
                        // prints it.
                        cj4 selectItem = selectedItems.get(count);

                        if (!selectItem.b.equals("")) {
                            shortcutItem++;
                        } else {
                            pendingIndex = count;
                            Intent shortcutIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
                            shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);

                            shortcutIntent.setComponent(new ComponentName(appInfo.d, appInfo.b));
                            startActivityForResult(shortcutIntent, 1235);
                            break;
                        }
                    }

                    // When all three are filled, the trial and upgrade texts go to t64.a with the
                    // choose grid.
                    if (shortcutItem == 3) {
                        t64.a(context.getString(R.string.trial_support) + "\n" + context.getString(R.string.upgrade_support), chooseRecycler);
                    }
                }
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        };

        if (allApps.isEmpty()) {
            AppListLoadTask loadTask = new AppListLoadTask(this);
            loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    // True while the write or read storage permission is still missing
    public boolean needsStoragePermission(){
        boolean missingWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;
        boolean missingRead = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED;

        return missingWrite || missingRead;
    }

    public void initViews() {
        // ButterKnife.bind runs before the setups that use the view fields.
        ButterKnife.bind(this);
        setupSelectedList();
        setupChooseList();
    }

    public void setupToolbar() {
        // A missing toolbar or action bar is printed and ignored, so the screen still opens.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.a_title_shortcut_edge));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: shortcutType is read first, and context and prefs are set before
        // initViews, which uses them.
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null)
            shortcutType = getIntent().getExtras().getInt("SHORTCUT_TYPE");

        context = this;
        prefs = t64.d(context);

        setContentView(R.layout.activity_select_shortcut_edge);

        setupToolbar();
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runtime permissions apply from M on. On every resume both are requested again while
        // either is missing, and the answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (needsStoragePermission())
            ActivityCompat.requestPermissions(this, storagePermissions, 2089);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow acts as back.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the request made in onResume is handled here.
        if (requestCode == 2089 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // needsStoragePermission is true when a permission is missing, so this branch is the
            // granted case.
            if (!needsStoragePermission()){
                t64.a("ACTION_UPDATE_LOAD_DIR", this);
                t64.a("ACTION_UPDATE_LOAD_ACTION_DIR", this);
            } else {
                // Refusing either permission closes this screen.
                finish();
            }
        }
    }
}

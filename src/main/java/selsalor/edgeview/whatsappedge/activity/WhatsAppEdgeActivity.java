/*
 * Lets the user fill a grid of shortcut slots for one of two lists, selected as type 1 or 2 by the
 * WHATSAPP_TYPE extra, by launching the create-shortcut activity of the package chosen by
 * whatsAppType and storing what it returns. onCreate reads the type and prefs; initViews then
 * builds a drag-and-drop RecyclerView over the list from t64.f or t64.g, starts a background check
 * for that shortcut activity, and wires the package radios. The add callback records the slot in
 * pendingPosition and launches the picker. onActivityResult builds a cj4 from the result and
 * either hands its icon to an IconSaveTask subclass or fills the slot directly. Every change ends
 * with notifyDataSetChanged, reindex and a hand-off to t64.m or t64.n by type.
 */
package selsalor.edgeview.whatsappedge.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.cj4;
import com.google.android.gms.dynamic.ic4;
import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.kn4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.tools.vietbm.peopledge.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class WhatsAppEdgeActivity extends a04 {

    public Context context;
    public RecyclerView recyclerView;
    public SwitchCompat sw_enable_one_line;
    public TextView tv_nodata_x, tv_change_title;
    public StaggeredGridLayoutManager mLayoutManager;
    public RecyclerView.Adapter wrappedAdapter;
    public kn4 mSelectedAppAdapter;
    public RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    /**
     * type selects the list loader, the ONE_LINE key suffix and the icon folder (1 or 2).
     * pendingPosition is the slot waiting for a picker result, or -1 when no slot is waiting.
     */
    public int type = 1, pendingPosition = -1;
    /**
     * Cleared slots stay in the list as cj4 entries with empty strings rather than being removed,
     * so every position keeps its index.
     */
    public ArrayList < cj4 > shortcuts;
    /**
     * List position to the a value of the cj4 at that position. updateIconMap fills it and
     * newIconIndex updates it.
     */
    public HashMap < Integer, Integer > iconIndexMap;
    public AppCompatRadioButton enable_whatsapp, enable_yo_whatsapp;
    public RadioGroup radio_group_wa;
    public q34 prefs;
    /**
     * 0 or 1; it chooses which package's create-shortcut activity is launched and searched for.
     * setupWhatsAppRadio loads it through l04.a.
     */
    public int whatsAppType = 0;

    /**
     * onResume requests both permissions together with request code 2089; saveShortcutIcon and
     * cacheShortcutIcon both work under external storage.
     */
    public String[] mPermission = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public String TAG = "SAVE_IMAGE";

    /**
     * Builds the list view and its listeners, so type and prefs must already be set and the switch
     * and text-view fields must already hold views. The list comes from t64.f for type 1 or t64.g
     * for type 2; for any other type it stays the empty list created just before.
     */
    @SuppressLint("UseSparseArrays")
    public void setupRecycler() {
        final DraggableItemAnimator animator = new DraggableItemAnimator();
        iconIndexMap = new HashMap < > ();
        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Drags start only on a long press; in swap mode the dragged item exchanges places with
        // the target instead of shifting the items in between.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setInitiateOnTouch(false);
        mRecyclerViewDragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_SWAP);
        mRecyclerViewDragDropManager.setCheckCanDropEnabled(true);
        // Clear callback: replaces the slot with a cj4 that holds only its position and empty
        // strings, so the list length and the other positions stay the same. It then passes the
        // position to cacheShortcutIcon, which hands that slot's icon file to ic4.
        kn4.a itemClickListener = (position, shortcut) -> {
            cj4 emptyShortcut = new cj4(position, "", "", "", "", null, null);
            shortcuts.set(position, emptyShortcut);
            cacheShortcutIcon(position);
            wrappedAdapter.notifyDataSetChanged();
            reindex();
            switch (type) {
                case 1:
                    t64.m(shortcuts, context, prefs);
                    break;
                case 2:
                    t64.n(shortcuts, context, prefs);
                    break;
            }
        };
        // Add callback: counts the slots whose b is non-empty. With three or more filled and
        // t64.k(prefs) false, it shows a message and stops; for example, three filled slots give i
        // = 3 and block a fourth.
        kn4.b addItemClickListener = (position, shortcut) -> {
            int i = 0;
            for (cj4 s: shortcuts) {
                if (!s.b.equals(""))
                    i++;

            }
            if (i >= 3 && !t64.k(prefs)) {
                t64.a(context.getString(R.string.trial_support) + "\n" + context.getString(R.string.upgrade_support), recyclerView);
                return;
            }
            // Set before launching so that onActivityResult knows which slot the returned shortcut
            // belongs to.
            pendingPosition = position;
            try {
                Intent shortcutIntent = new Intent("android.intent.action.CREATE_SHORTCUT");
                shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);
                // For a whatsAppType other than 0 or 1 no component is set, so the implicit
                // CREATE_SHORTCUT intent is launched instead.
                switch (whatsAppType) {
                    case 0:
                        shortcutIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.CreateConversationShortcut"));
                        break;
                    case 1:
                        shortcutIntent.setComponent(new ComponentName("com.yowhatsapp2", "com.yowhatsapp2.CreateConversationShortcut"));
                        break;
                }
                // The result comes back to onActivityResult under request code 1235.
                startActivityForResult(shortcutIntent, 1235);
            } catch (ActivityNotFoundException e) {
                // whatsapp not installed
                String string = getString(R.string.no_whatsapp);
                Toast.makeText(context, string, Toast.LENGTH_LONG).show();
            }
        };
        this.recyclerView = findViewById(R.id.recyclerView_sellected_app);
        this.shortcuts = new ArrayList < > ();
        boolean oneLine = false;
        // oneLine is true only when l04.a returns 1 for the ONE_LINE key of this type; it sets
        // both the starting column count and the switch's starting state.
        switch (type) {
            case 1:
                if (l04.a( prefs, "WHATSAPP_EDGE_ONE_LINE_1", 0) == 1) {
                    oneLine = true;
                }
                this.shortcuts = t64.f(context, prefs);
                break;
            case 2:
                if (l04.a( prefs, "WHATSAPP_EDGE_ONE_LINE_2", 0) == 1) {
                    oneLine = true;
                }
                this.shortcuts = t64.g(context, prefs);
                break;
        }
        // One column versus two.
        this.mLayoutManager = oneLine ? new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL) : new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Fills iconIndexMap from the loaded list before the map is passed to the adapter; for
        // example, entries whose a values are 5 and 7 give {0=5, 1=7}.
        updateIconMap(shortcuts);
        this.mSelectedAppAdapter = new kn4(this.shortcuts, iconIndexMap, context, itemClickListener, type, addItemClickListener);
        // The RecyclerView gets the drag manager's wrapper, not kn4 directly, so every refresh
        // goes through wrappedAdapter.
        this.wrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(this.mSelectedAppAdapter);
        this.recyclerView.setLayoutManager( mLayoutManager);
        this.recyclerView.setAdapter(this.wrappedAdapter);
        this.recyclerView.setItemAnimator(animator);

        mRecyclerViewDragDropManager.attachRecyclerView(this.recyclerView);
        // The switch state is set before its listener is attached, so this initial value does not
        // run the listener.
        sw_enable_one_line.setChecked(oneLine);
        SwitchCompat.OnCheckedChangeListener onCheckedChangeListener = new SwitchCompat.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each branch installs a new one- or two-column layout manager, passes 1 or 0 to
                // l04.b under the ONE_LINE key of this type, then calls t64.a with an action
                // string for that type. A type other than 1 or 2 does nothing.
                switch (type) {
                    case 1:
                        if (isChecked) {
                            l04.b(prefs, "WHATSAPP_EDGE_ONE_LINE_1", 1);
                            mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager( mLayoutManager);
                        } else {
                            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager( mLayoutManager);
                            l04.b(prefs, "WHATSAPP_EDGE_ONE_LINE_1", 0);
                        }
                        t64.a("ACTION_UPDATE_ONE_LINE_WHATSAPP_1", context);
                        break;
                    case 2:
                        if (isChecked) {
                            mLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager( mLayoutManager);
                            l04.b(prefs, "WHATSAPP_EDGE_ONE_LINE_2", 1);
                        } else {
                            mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager( mLayoutManager);
                            l04.b(prefs, "WHATSAPP_EDGE_ONE_LINE_2", 0);
                        }
                        t64.a("ACTION_UPDATE_ONE_LINE_WHATSAPP_2", context);
                        break;
                }
            }
        };
        sw_enable_one_line.setOnCheckedChangeListener(onCheckedChangeListener);
        tv_change_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ActivityChangeTitle with BUNDLE_CHANGE_TITLE_TYPE 9 for type 1 or 10 for
                // type 2. Other types return without launching, and a missing activity is ignored.
                try {
                    Intent intent;
                    switch (type) {
                        case 1:
                            intent = new Intent(context, ActivityChangeTitle.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("BUNDLE_CHANGE_TITLE_TYPE", 9);
                            intent.putExtras(bundle);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            break;
                        case 2:
                            intent = new Intent(context, ActivityChangeTitle.class);
                            Bundle bundle2 = new Bundle();
                            bundle2.putInt("BUNDLE_CHANGE_TITLE_TYPE", 10);
                            intent.putExtras(bundle2);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            break;
                        default:
                            return;
                    }
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });
        tv_nodata_x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For whatsAppType 0 it passes the package name to t64.c. For 1 it opens a web
                // page in a new task. Other values do nothing.
                switch (whatsAppType) {
                    case 0:
                        t64.c(context, "com.whatsapp");
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://mod-download.example/wa/yowa/"));
                        try {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {

                        }
                        break;
                }
            }
        });
    }

    /**
     * Sets a to the list index on every slot whose b is "" and leaves filled slots with the a from
     * newIconIndex. For example, with a filled slot at 0 and an empty slot at 1, only the empty
     * slot changes, to a = 1.
     */
    public void reindex(){
        for(int i = 0; i < shortcuts.size(); i++){
            cj4 shortcut = shortcuts.get(i);
            if(shortcut.b.equals("")){
                shortcut.a = i;
            }
        }
    }

    /**
     * Handles only a successful result for request 1235. It reads the name, intent and icon
     * extras, resolves the intent's package, and gives the new cj4 a fresh a for pendingPosition.
     * A bitmap icon goes to ShortcutBitmapTask and an icon resource to ShortcutResourceTask. If
     * neither is present, or the resource's package is not found, the resolved activity's icon is
     * used and the slot is filled here with d set to "".
     */
    @Override
    @SuppressLint("StaticFieldLeak")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes are ignored, and pendingPosition stays set.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1235) {
                try {
                    cj4 shortcut = new cj4();
                    // These are the platform's shortcut result extras: the name, the launch
                    // intent, and then either an ICON bitmap or an ICON_RESOURCE.
                    String shortcutName = data.getStringExtra("android.intent.extra.shortcut.NAME");
                    Intent shortcutIntent = data.getParcelableExtra("android.intent.extra.shortcut.INTENT");
                    PackageManager pm = context.getPackageManager();
                    // If nothing resolves the returned intent, resolveInfo is null and the outer catch
                    // ends the method with a message, without storing anything.
                    ResolveInfo resolveInfo = pm.resolveActivity(shortcutIntent, 0);
                    String packageName = resolveInfo.activityInfo.packageName;
                    Drawable drawable;
                    Bitmap bitmap = data.getParcelableExtra("android.intent.extra.shortcut.ICON");
                    // Done before branching so that every path stores the cj4 with its new a. If
                    // iconIndexMap has no entry for pendingPosition, unboxing throws and the outer
                    // catch shows the error message.
                    shortcut.a = newIconIndex(pendingPosition, iconIndexMap);
                    if (bitmap != null) {
                        Resources resources = getResources();
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmap);
                        // The task writes the bitmap to the slot's file off the main thread; the
                        // rest of the entry is filled in its onPostExecute.
                        new ShortcutBitmapTask(this, bitmap, pendingPosition, null, shortcut, packageName, shortcutName, bitmapDrawable, shortcutIntent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                    } else {
                        Intent.ShortcutIconResource iconResource = data.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE");
                        if (iconResource != null) {
                            Resources resources2;
                            try {
                                resources2 = pm.getResourcesForApplication(iconResource.packageName);
                                // getIdentifier looks up the full resource name in that package.
                                // If it returns 0, getDrawable throws, and the outer catch turns
                                // that into the error message.
                                drawable = resources2.getDrawable(resources2.getIdentifier(iconResource.resourceName, null, null));
                                new ShortcutResourceTask(this, null, pendingPosition, drawable, shortcut, packageName, shortcutName, drawable, shortcutIntent).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                                return;
                            } catch (PackageManager.NameNotFoundException e) {
                                shortcut.d = "";
                                drawable = resolveInfo.loadIcon(pm);
                                if (pendingPosition != -1) {
                                    shortcut.c = packageName;
                                    shortcut.b = shortcutName;
                                    shortcut.e = drawable;
                                    shortcut.f = shortcutIntent;
                                    shortcut.g = String.valueOf(System.currentTimeMillis());
                                    shortcuts.set(pendingPosition, shortcut);
                                    wrappedAdapter.notifyDataSetChanged();
                                    reindex();
                                    switch (type) {
                                        case 1:
                                            t64.m(shortcuts, context, prefs);
                                            break;
                                        case 2:
                                            t64.n(shortcuts, context, prefs);
                                            break;
                                    }
                                    pendingPosition = -1;
                                }
                                e.printStackTrace();
                            }
                        } else {
                            // With no icon extra at all, no file is written, so d is "" and e
                            // holds the resolved activity's icon.
                            shortcut.d = "";
                            drawable = resolveInfo.loadIcon(pm);
                            if (pendingPosition == -1) {
                                return;
                            }

                            shortcut.c = packageName;
                            shortcut.b = shortcutName;
                            shortcut.e = drawable;
                            shortcut.f = shortcutIntent;
                            shortcut.g = String.valueOf(System.currentTimeMillis());
                            shortcuts.set(pendingPosition, shortcut);
                            wrappedAdapter.notifyDataSetChanged();
                            reindex();
                            switch (type) {
                                case 1:
                                    t64.m(shortcuts, context, prefs);
                                    break;
                                case 2:
                                    t64.n(shortcuts, context, prefs);
                                    break;
                            }
                            pendingPosition = -1;
                        }
                    }
                } catch (Exception e) {
                    Toast.makeText(context, context.getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Releases the drag manager first, then detaches the adapter and releases the wrapper chain,
     * then drops the references. The null checks skip anything that was never created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecyclerViewDragDropManager != null) {
            mRecyclerViewDragDropManager.release();
            mRecyclerViewDragDropManager = null;
        }
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (wrappedAdapter != null) {
            WrapperAdapterUtils.releaseAll(wrappedAdapter);
            wrappedAdapter = null;
        }
        mSelectedAppAdapter = null;
        mLayoutManager = null;
    }

    /**
     * Copies each entry's a into iconIndexMap under its list index. Existing keys are overwritten,
     * and keys beyond the list size are left as they were.
     */
    public void updateIconMap(ArrayList < cj4 > shortcuts) {
        for (int i = 0; i < shortcuts.size(); i++) {
            iconIndexMap.put(i, shortcuts.get(i).a);
        }
    }

    /**
     * Background half of saving a picked icon. When drawable is set, doInBackground passes it to
     * t64.a and uses the returned bitmap in place of any bitmap given. It then writes the bitmap
     * with saveShortcutIcon for position and returns the path, or returns "" when there is no
     * bitmap. Subclasses supply onPostExecute and call onIconSaved first.
     */
    @SuppressLint("StaticFieldLeak")
    public class IconSaveTask extends AsyncTask < Void, Void, String > {

        public Bitmap bitmap;
        public int position;
        public Drawable drawable;

        public IconSaveTask(Bitmap bitmap, int position, Drawable drawable, ShortcutBitmapTask shortcutBitmapTask) {
            this.bitmap = bitmap;
            this.position = position;
            this.drawable = drawable;
        }

        @Override
        public String doInBackground(Void...v) {
            if (this.drawable != null) {
                this.bitmap = t64.a(this.drawable);
            }
            return this.bitmap != null ? saveShortcutIcon(this.bitmap, this.position) : "";
        }

        /**
         * Only forwards to AsyncTask's own onPostExecute; both subclasses call it first.
         */
        public void onIconSaved(String s) {
			super.onPostExecute(s);
        }
    }

    /**
     * Searches in the background for a CREATE_SHORTCUT activity that matches the package and class
     * chosen by whatsAppType. The message view is hidden before the search and shown again only
     * when there is no match, which includes a query that throws or a whatsAppType other than 0 or
     * 1.
     */
    @SuppressLint("StaticFieldLeak")
    public class ShortcutCheckTask extends AsyncTask < Void, Void, Boolean > {
        /**
         * These hold the last activity examined, which is not necessarily a match.
         */
        public String packageName = "";
        public String activityName = "";

        @Override
        public Boolean doInBackground(Void...voids) {
            try {
                List < ResolveInfo > resInfo = context.getPackageManager().queryIntentActivities(new Intent("android.intent.action.CREATE_SHORTCUT"), 0);
                for (int i = 0; i < resInfo.size(); i++) {
                    ResolveInfo resolveInfo = resInfo.get(i);
                    packageName = resolveInfo.activityInfo.packageName;
                    activityName = resolveInfo.activityInfo.name;
                    switch (whatsAppType) {
                        case 0:
                            if (packageName.equals("com.whatsapp") && activityName.equals("com.whatsapp.CreateConversationShortcut")) {
                                return true;
                            }
                            break;
                        case 1:
                            if (packageName.equals("com.yowhatsapp2") && activityName.equals("com.yowhatsapp2.CreateConversationShortcut")) {
                                return true;
                            }
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (!result) {
                tv_nodata_x.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            tv_nodata_x.setVisibility(View.GONE);
        }
    }

    // Picks a random icon index for the position that differs from its current one.
    public int newIconIndex(int position, HashMap < Integer, Integer > iconIndexMap) {
        int index;
        // The new value is stored in the map, so the next call for this slot is compared against
        // it. A position with no map entry throws NullPointerException when the value is unboxed.
        do {
            index = t64.a(100, 300);
        } while (iconIndexMap.get(position).intValue() == index);
        iconIndexMap.put(position, index);
        return index;
    }

    /**
     * Writes the bitmap as a quality-100 PNG named Shortcut_<position>.png into a folder for the
     * current type under external storage, replacing any earlier file, and adds a .nomedia marker.
     * For example, position 3 with type 2 gives Shortcut_3.png in the folder ending in /2/. It
     * returns the file path, or "" when any step throws.
     */
    public String saveShortcutIcon(Bitmap bitmap, int position) {
        File file = null;
        try {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory + "/Edge Screen S9/WhatsApp/" + type + "/");
            if (!folder.isDirectory()) {
                folder.mkdirs();
            }
            String fileName = "Shortcut_" + position + ".png";
            file = new File(folder, fileName);
            File noMediaFile = new File(folder, ".nomedia");
            Log.i(TAG, "" + file);
            if (file.exists()) {
                file.delete();
            }
            // try-with-resources closes the stream even if compress or flush throws; the catch
            // below then returns "".
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
            }
            // An empty .nomedia file tells the platform's media scanner to skip the folder.
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile();
            }
        } catch (Exception e) {
            Log.i(TAG, e.getMessage());
            e.printStackTrace();
            // No icon file: "" as for a shortcut stored without one.
            return "";
        }
        return file.getPath();
    }

    /**
     * Builds the same path saveShortcutIcon uses for this position and type and passes it to ic4
     * on the thread pool. It does not check whether the file exists, and any exception is dropped.
     */
    public void cacheShortcutIcon(int position) {
        try {
            String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
            File folder = new File(extStorageDirectory + "/Edge Screen S9/WhatsApp/" + type + "/");
            String fileName = "Shortcut_" + position + ".png";
            File file = new File(folder, fileName);
            new ic4(context, file).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        } catch (Exception e) {
        }
    }

    /**
     * type stays 1 when the intent has no extras; with extras but no WHATSAPP_TYPE key, getInt
     * gives 0, which leaves the list empty in setupRecycler. prefs is set before initViews because
     * setupRecycler and setupWhatsAppRadio both use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("WHATSAPP_TYPE");
        }
        context = this;
        prefs = t64.d(context);
        setContentView(R.layout.activity_select_whatsapp_edge);
        setupToolbar();
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request 2089 on API 23 and above: if both permissions are now granted, it calls
        // t64.a with two action strings; otherwise it closes the activity.
        if (requestCode == 2089) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!needsStoragePermission()) {
                    //reload when have permission
                    t64.a("ACTION_UPDATE_LOAD_DIR", this);
                    t64.a("ACTION_UPDATE_LOAD_ACTION_DIR", this);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the request is made again each time the activity comes back
        // while either permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (needsStoragePermission()) {
                ActivityCompat.requestPermissions(this, mPermission, 2089);
            }
        }
    }

    /**
     * Returns true when either the read or the write storage permission is not granted.
     */
    public boolean needsStoragePermission() {
        boolean needsPermission = false;
        int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
            needsPermission = true;
        }
        return needsPermission;
    }

    /**
     * setupRecycler dereferences the switch and text-view fields, so they must hold views before
     * it runs. checkShortcuts is started before setupWhatsAppRadio loads whatsAppType.
     */
    public void initViews() {
        ButterKnife.bind(this);
        setupRecycler();
        checkShortcuts();
        setupWhatsAppRadio();
    }

    public void setupToolbar() {
        // A missing toolbar or action bar is caught and logged, which leaves the activity without
        // an up button.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.a_title_whatsapp_edge));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void checkShortcuts() {
        // Each call starts a new ShortcutCheckTask on the thread pool, so every radio change
        // starts another search.
        new ShortcutCheckTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    public void setupWhatsAppRadio() {
        // A stored value other than 0 or 1 leaves both radios unchanged. The listener is attached
        // after the radios are set, so this initial state is not written back. A later change
        // stores 0 or 1 with l04.b, updates whatsAppType and runs checkShortcuts again.
        whatsAppType = l04.a( prefs, "ENABLE_WHATSAPP_TYPE", 0);
        switch (whatsAppType){
            case 0:
                enable_whatsapp.setChecked(true);
                enable_yo_whatsapp.setChecked(false);
                break;
            case 1:
                enable_whatsapp.setChecked(false);
                enable_yo_whatsapp.setChecked(true);
                break;
        }
        radio_group_wa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.enable_whatsapp:
                        l04.b(prefs, "ENABLE_WHATSAPP_TYPE", 0);
                        whatsAppType = 0;
                        break;
                    case R.id.enable_yo_whatsapp:
                        l04.b(prefs, "ENABLE_WHATSAPP_TYPE", 1);
                        whatsAppType = 1;
                        break;
                }
                checkShortcuts();
            }
        });
    }

}

/*
 * Shows a list of launcher apps, each holding a range of up to six colors, and lets the user edit
 * one color slot at a time or apply a whole range at once. onCreate binds the views and starts a
 * background load. The load merges the installed launcher activities with the entries returned by
 * t64.b, falls back to a fixed six-color default, and hands the sorted list to an adapter. A tap
 * reported through colorChangeListener stores the item position, slot and color count in
 * selectedIndex, selectedSlot and selectedColorCount; the picker callbacks read those fields, and
 * they are reset to -1 once a change is applied. Applying a change sends a broadcast with the
 * count and all six colors and, for items whose l flag is set, stores a trimmed copy in
 * MyApplication.valuesByKey under the package name.
 */
package com.tools.vietbm.peopledge.lightingEdge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.j54;
import com.google.android.gms.dynamic.k54;
import com.google.android.gms.dynamic.l54;
import com.google.android.gms.dynamic.n64;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.AppLabelComparator;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ColorLightingActivity extends a04 implements ColorPickerDialogListener {
    /**
     * Set to the activity itself in onCreate; the background task, the broadcasts and the t64
     * calls all read it, so none of them work before onCreate runs.
     */
    public Context context;

    public RecyclerView colorLigtingRecyclerView;
    public GoogleProgressBar progress_loading;

    public j54 adapter;
    public ArrayList<k54> colorItems;

    /**
     * selectedIndex and selectedSlot stay -1 while no edit is pending; both picker callbacks skip
     * their main work unless both are set.
     */
    public int selectedIndex = -1;
    public int selectedSlot = -1;
    /**
     * Holds the e value copied from the tapped item; the default of 2 applies only until the first
     * tap.
     */
    public int selectedColorCount = 2;
    public DefaultItemAnimator itemAnimator;
    public q34 settings;

    public j54.a colorChangeListener;

    /**
     * Maps a slot number to one of the six stored colors: part 1 returns f, part 3 returns h, and
     * so on up to part 6 for k. Any other part, such as 0 or 69, returns 0, and the picker would
     * then open on that value.
     */
    public int getRangeColor(k54 item, int part) {
        switch (part) {
            case 1:
                return item.f;
            case 2:
                return item.g;
            case 3:
                return item.h;
            case 4:
                return item.i;
            case 5:
                return item.j;
            case 6:
                return item.k;
            default:
                return 0;
        }
    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        if (selectedIndex != -1 && selectedSlot != -1) {
            switch (selectedSlot) {
                case 1:
                    colorItems.get(selectedIndex).f = color;
                    break;
                case 2:
                    colorItems.get(selectedIndex).g = color;
                    break;
                case 3:
                    colorItems.get(selectedIndex).h = color;
                    break;
                case 4:
                    colorItems.get(selectedIndex).i = color;
                    break;
                case 5:
                    colorItems.get(selectedIndex).j = color;
                    break;
                case 6:
                    colorItems.get(selectedIndex).k = color;
                    break;
            }
            adapter.a(colorItems, selectedIndex);
        }

        t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
    }

    @Override
    public void onDialogDismissed(int dialogId) {
        if (selectedIndex != -1 && selectedSlot != -1) {
            k54 current = colorItems.get(selectedIndex);

            // The Handler uses this thread's looper, so t64.c runs after this callback returns
            // rather than inside it.
            Handler handler = new Handler();
            handler.post(() -> t64.c(colorItems, context, settings));

            // The broadcast always carries all six colors. The cached copy is trimmed to the
            // item's count, and kept only for an app that lights.
            broadcastColorRange(selectedColorCount, current.f, current.g, current.h, current.i, current.j, current.k);
            // With a count of 4 the cached value is {4, f, g, h, i}, while the broadcast above
            // still has seven elements.
            if (current.l) MyApplication.valuesByKey.put(current.c, buildColorRange(selectedColorCount, current.f, current.g, current.h, current.i, current.j, current.k));

            // Clearing the selection makes a later dismissal with no new tap do nothing.
            selectedIndex = -1;
            selectedSlot = -1;

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters here. setContentView must come before ButterKnife.bind so the bound views
     * exist, and bind must come before initList because initList uses colorLigtingRecyclerView.
     * settings is read first because the background load uses it.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().getAttributes().windowAnimations = R.style.custom_animation_ac;

        this.context = ColorLightingActivity.this;
        settings = t64.d(context);

        setContentView(R.layout.activity_lighting_color_settings);
        setupToolbar();


        ButterKnife.bind(this);

        initList();
    }

    @SuppressLint("StaticFieldLeak")
    public void initList() {
        // A one-column grid, so the items stack as a single vertical list.
        colorLigtingRecyclerView.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false));

        itemAnimator = new DefaultItemAnimator();
        colorLigtingRecyclerView.setItemAnimator(itemAnimator);

        // Empty until ColorListLoader replaces it with the loaded list in onPostExecute.
        colorItems = new ArrayList<>();

        // The adapter reports the tapped position, its item and the tapped area. The three
        // selection fields are set before the picker opens because the dialog callbacks read these
        // fields instead of receiving the values.
        colorChangeListener = (position, lightingData, area) -> {
            selectedIndex = position;
            selectedSlot = area;
            selectedColorCount = lightingData.e;

            // For slots 1 to 6 the picker opens on that slot's current color with the alpha slider
            // shown; any other area except 69 opens it on 0.
            if (area != 69) {
                int currentColor = getRangeColor(lightingData, area);
                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                builder.setColor(currentColor);
                builder.setShowAlphaSlider(true);
                builder.create().show(getSupportFragmentManager(), "color-picker-dialog");
            } else {
                // Area 69 applies the current range directly, without opening the picker
                if (selectedIndex != -1 && selectedSlot != -1) {
                    // Unlike the dialog path, this branch neither updates
                    // MyApplication.valuesByKey nor calls t64.c.
                    broadcastColorRange(selectedColorCount, lightingData.f, lightingData.g, lightingData.h, lightingData.i, lightingData.j, lightingData.k);

                    selectedIndex = -1;
                    selectedSlot = -1;

                    t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
                }
            }
        };

        // Runs on the shared thread pool, so it can run alongside other AsyncTasks instead of
        // queuing behind them.
        new ColorListLoader(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("StaticFieldLeak")
    public class AppLoadTask extends AsyncTask<Void, Void, ArrayList<k54>> {
        public ArrayList<k54> results;
        public n64.a colorProvider;
        public String packageName = "";
        public String label = "";
        public String className = "";
        public Drawable icon = null;

        @Override
        public ArrayList<k54> doInBackground(Void... voids) {
            try {
                // Keyed by each entry's h() value and matched against package names below; when
                // two entries share a key, the later one wins.
                HashMap<String, l54> settingsList = new HashMap<>();
                ArrayList<l54> lightingItemArrayList = t64.b(settings);

                if (lightingItemArrayList.size() > 0) {
                    for (l54 item : lightingItemArrayList) {
                        settingsList.put(item.h(), item);
                    }
                }

                PackageManager pm = context.getPackageManager();
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // One entry per launcher activity, so a package with two launcher activities gives
                // two rows that share the same saved values.
                List<ResolveInfo> packageList = pm.queryIntentActivities(mainIntent, 0);

                for (int i = 0; i < packageList.size(); i++) {
                    packageName = packageList.get(i).activityInfo.packageName;
                    className = packageList.get(i).activityInfo.name;
                    label = packageList.get(i).activityInfo.loadLabel(pm).toString();
                    icon = packageList.get(i).activityInfo.loadIcon(context.getPackageManager());
                    // The icon is replaced only when an icon pack is enabled and onPreExecute got
                    // a provider from n64.
                    if (MyApplication.hasBarIconPack && colorProvider != null) {
                        icon = colorProvider.a(className, packageName, icon);
                    }

                    k54 lightingItem = new k54();
                    lightingItem.b = label;
                    lightingItem.d = className;
                    lightingItem.c = packageName;
                    lightingItem.a = icon;

                    // A matching entry supplies the count, the l flag and all six colors, copied
                    // as they are.
                    if (settingsList.containsKey(packageName)) {
                        l54 saved = settingsList.get(packageName);
                        lightingItem.e = saved.g();
                        lightingItem.l = saved.i();
                        lightingItem.f = saved.a();
                        lightingItem.g = saved.b();
                        lightingItem.h = saved.c();
                        lightingItem.i = saved.d();
                        lightingItem.j = saved.e();
                        lightingItem.k = saved.f();
                    } else {
                        // Default six-color range for apps without saved settings
                        lightingItem.e = 6;
                        lightingItem.l = false;
                        lightingItem.f = -59803;
                        lightingItem.g = -3186;
                        lightingItem.h = -14562;
                        lightingItem.i = -6989057;
                        lightingItem.j = -11554305;
                        lightingItem.k = -12189876;
                    }

                    // Only items with l set go into the shared map, keyed by package name, so the
                    // map is filled before any edit happens.
                    if (lightingItem.l) {
                        MyApplication.valuesByKey.put(lightingItem.c,
                                buildColorRange(lightingItem.e, lightingItem.f, lightingItem.g, lightingItem.h, lightingItem.i, lightingItem.j, lightingItem.k));
                    }

                    this.results.add(lightingItem);
                }

                // Sorted after every row is added, so t64.c and the adapter both see the final
                // order.
                Collections.sort(this.results, new AppLabelComparator());

                t64.c(results, context, settings);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return results;
        }

        @Override
        public void onPreExecute() {
            results = new ArrayList<>();
            if (progress_loading != null) {
                progress_loading.setVisibility(View.VISIBLE);
            }

            if (colorProvider == null) {
                n64 packManager = new n64();
                packManager.b = context;
                colorProvider = packManager.a(MyApplication.barIconPack);
            }
            super.onPreExecute();
        }

        /**
         * Called from ColorListLoader.onPostExecute to hide the spinner once the load is done.
         */
        public void hideProgress(ArrayList<k54> list) {
            super.onPostExecute(list);
            if (progress_loading != null) {
                progress_loading.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any failure here is printed and ignored, so the screen still opens, possibly without the up
     * arrow.
     */
    public void setupToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.edge_lighting));
            setSupportActionBar(toolbar);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The toolbar's up arrow acts like the back button; other items go to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // The first element is the number of colors, followed by that many colors
    public final int[] buildColorRange(int colorCount, int color1, int color2, int color3, int color4, int color5, int color6) {
        // Count 3 gives {3, color1, color2, color3}. A count of 0, 1 or 7 and up keeps the
        // zero-filled array of length colorCount + 1.
        int[] range = new int[colorCount + 1];

        // The array above is allocated first, so a count of -1 returns an empty array and any
        // lower count throws NegativeArraySizeException before this switch is reached.
        switch (colorCount) {
            case 2:
                range = new int[]{colorCount, color1, color2};
                break;
            case 3:
                range = new int[]{colorCount, color1, color2, color3};
                break;
            case 4:
                range = new int[]{colorCount, color1, color2, color3, color4};
                break;
            case 5:
                range = new int[]{colorCount, color1, color2, color3, color4, color5};
                break;
            case 6:
                range = new int[]{colorCount, color1, color2, color3, color4, color5, color6};
                break;
        }

        return range;
    }

    /**
     * Always sends seven ints, the count first and then all six colors whatever the count, so
     * receivers must use the first element to know how many colors apply. For example, count 2
     * still sends {2, f, g, h, i, j, k}.
     */
    public void broadcastColorRange(int colorCount, int color1, int color2, int color3, int color4, int color5, int color6) {
        int[] range = new int[]{colorCount, color1, color2, color3, color4, color5, color6};
        Intent intent = new Intent();
        intent.setAction("EDGE_LIGHTING_UPDATE_RANGE_COLOR");
        intent.putExtra("COLOR_RANGE", range);
        context.sendBroadcast(intent);
    }
}

/*
 * Builds a settings screen whose switches and rows take their starting state from l04.a lookups on
 * prefs. Each toggle passes a new 0 or 1 to l04.b, then either calls t64.a with an action string
 * or starts RestartService after 150 ms. An AsyncTask fills edgeTabs off the main thread, and
 * edgeAdapter is created only in its onPostExecute, so it stays null until then. Color editing
 * runs in three steps: a row listener records selectedPosition and selectedColorType and opens the
 * picker, onColorSelected writes into that tab, and onDialogDismissed clears the selection and
 * posts t64.f with the list. The ad banner is requested in onCreate and shown only after its load
 * callback.
 */
package com.tools.vietbm.peopledge.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.f34;
import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qs;
import com.google.android.gms.dynamic.ss;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.yf;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.service.RestartService;

import java.util.ArrayList;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

/**
 * Settings screen for the edge panel and per-tab colors. The color picker's callbacks take
 * the result of the color dialog opened from the tab list.
 */
public class OtherSettingsActivity extends a04 implements ColorPickerDialogListener {

    /**
     * switchRemoveSupport and switchHideNavigationBar have no listeners of their own; their
     * enclosing rows' click handlers set them, while the other four react through their own
     * checked-change listeners.
     */
    public SwitchCompat switchFullScreen, switchLandscape, switchShowInLock, switchAddButton, switchHideNavigationBar, switchRemoveSupport;
    public RecyclerView edgeRecyclerView;

    public q34 prefs;
    public Context context;
    public LinearLayoutManager layoutManager;

    /**
     * Replaced as a whole, first by the loader result and later by resetToDefault, rather than
     * edited in place.
     */
    public ArrayList<gc4> edgeTabs;

    public f34 edgeAdapter;

    public RelativeLayout hideNavigationBarLayout, removeSupportLayout;
    public TextView resetDefaultView, editEdgeTitleView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Every step sits in one try block, so an exception partway, for example from a view
        // lookup in initViews, skips the ad listener and loadAd instead of crashing the screen.
        try {
            super.onCreate(savedInstanceState);
            context = this;
            // prefs must be set before initViews, because the switch setup and the loader's
            // doInBackground both read it.
            prefs = t64.d(context);
            setContentView(R.layout.activity_other_settings);

            setupToolbar();

            initViews();

            // adView is only assigned inside initViews, so the listener has to be attached after
            // that call.
            adView.setAdListener(new qs() {

                @Override
                public void d() {
                    // The flag is set before the check, because showAdIfAllowed refuses to show
                    // the banner while adLoaded is false.
                    adLoaded = true;
                    showAdIfAllowed();
                }

                @Override
                public void a(int errorCode) {
                }
            });


            loadAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAdIfAllowed() {
        // All three conditions must hold; otherwise the banner keeps whatever visibility it
        // already has.
        if (!t64.k(prefs) && adView != null && adLoaded) {
            adView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * -1 in either field means no pick is pending. Type 1 targets field g of the tab and type 2
     * targets field h.
     */
    public int selectedPosition = -1, selectedColorType = -1;
    public f34.a primaryColorListener;
    public f34.b secondaryColorListener;

    @Override
    public void onColorSelected(int dialogId, int color) {
        // A color that arrives with no pending selection is dropped, for example after a dismissal has
        // cleared it.
        if (selectedPosition != -1 && selectedColorType != -1) {
            // Any other type leaves the tab unchanged, but the adapter below is still refreshed.
            switch (selectedColorType) {
                case 1:
                    edgeTabs.get(selectedPosition).g = color;
                    break;
                case 2:
                    edgeTabs.get(selectedPosition).h = color;
                    break;
            }

            // The adapter is refreshed but nothing is saved here; saving happens in onDialogDismissed.
            edgeAdapter.a(edgeTabs);

        }
    }

    @Override
    public void onDialogDismissed(int dialogId) {
        // Cleared first, so that a color arriving after dismissal fails the -1 check in
        // onColorSelected and is dropped.
        selectedPosition = -1;
        selectedColorType = -1;

        Handler handler = new Handler();
        // Posted rather than called, so t64.f runs after the current message with whatever
        // edgeTabs holds at that moment.
        handler.post(() -> t64.f(edgeTabs, context, prefs));
    }

    /**
     * Static accessor that the anonymous loader subclass uses to reach the list view.
     */
    public static RecyclerView getRecyclerView(OtherSettingsActivity activity) {
        return activity.edgeRecyclerView;
    }

    @SuppressLint("StaticFieldLeak")
    public void initViews() {
        adView = findViewById(R.id.adView);

        removeSupportLayout = findViewById(R.id.remove_support_view);
        switchRemoveSupport = findViewById(R.id.sw_remove_support_view);

        switchFullScreen = findViewById(R.id.sw_full_screen_mode);
        switchLandscape = findViewById(R.id.sw_landscape_mode);
        switchShowInLock = findViewById(R.id.sw_show_in_lock);
        switchAddButton = findViewById(R.id.sw_remove_add_btn);
        // The switch is checked only when the lookup yields exactly 1; any other value unchecks
        // it.
        if (l04.a(prefs, "HIDE_SUPPORT_VIEW", 0) == 1) {
            switchRemoveSupport.setChecked(true);
        } else {
            switchRemoveSupport.setChecked(false);
        }
        // The flip is based on the value returned by l04.a, not on the switch. The switch is then
        // set to match, and t64.a is called with the action name.
        removeSupportLayout.setOnClickListener(view -> {
            if (l04.a(prefs, "HIDE_SUPPORT_VIEW", 0) == 1) {
                l04.b(prefs, "HIDE_SUPPORT_VIEW", 0);
                switchRemoveSupport.setChecked(false);
            } else {
                l04.b(prefs, "HIDE_SUPPORT_VIEW", 1);
                switchRemoveSupport.setChecked(true);
            }
            t64.a("ACTION_HIDE_SUPPORT_VIEW", context);
        });

        hideNavigationBarLayout = findViewById(R.id.hide_navigation_bar);
        resetDefaultView = findViewById(R.id.reset_default);
        editEdgeTitleView = findViewById(R.id.edit_edge_title);
        switchHideNavigationBar = findViewById(R.id.sw_hide_navigation_bar);
        // The row is shown only when t64.a(getResources()) returns true; otherwise it is GONE, but
        // its switch is still initialised below.
        if (t64.a(getResources())) {
            hideNavigationBarLayout.setVisibility(View.VISIBLE);
        } else {
            hideNavigationBarLayout.setVisibility(View.GONE);
        }
        // The third argument here is 1, unlike the 0 used for the other keys.
        if (l04.a(prefs, "HIDE_NAVIAGTION_BAR", 1) == 1) {
            switchHideNavigationBar.setChecked(true);
        } else {
            switchHideNavigationBar.setChecked(false);
        }
        hideNavigationBarLayout.setOnClickListener(view -> {
            if (l04.a(prefs, "HIDE_NAVIAGTION_BAR", 1) == 1) {
                l04.b(prefs, "HIDE_NAVIAGTION_BAR", 0);
                switchHideNavigationBar.setChecked(false);
            } else {
                l04.b(prefs, "HIDE_NAVIAGTION_BAR", 1);
                switchHideNavigationBar.setChecked(true);
            }
            t64.a("ACTION_HIDE_NAVIAGTION_BAR", context);
        });
        edgeRecyclerView = findViewById(R.id.recyclerView_edge);
        layoutManager = new LinearLayoutManager(context);
        edgeRecyclerView.setLayoutManager(layoutManager);
        edgeTabs = new ArrayList<>();

        // Position and type are stored before the dialog opens, so the picker callbacks know which
        // tab and which field to change. For an unsupported key, t64.a receives a message and
        // edgeRecyclerView instead, and the selection stays as it was.
        primaryColorListener = (position, edgeTab) -> {
            if (isEdgeTabSupported(edgeTab.d)) {
                this.selectedPosition = position;
                this.selectedColorType = 1;

                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                // The picker opens at the tab's current g, and with the alpha slider on, the
                // chosen color can carry transparency.
                builder.setColor(edgeTab.g);
                builder.setShowAlphaSlider(true);
                ColorPickerDialog colorPickerDialog = builder.create();
                colorPickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
            } else {
                t64.a(context.getString(R.string.still_up_comming), edgeRecyclerView);
            }
        };

        // Same as primaryColorListener, except that it records type 2 and starts from h.
        secondaryColorListener = (position, edgeTab) -> {
            if (isEdgeTabSupported(edgeTab.d)) {
                this.selectedPosition = position;
                this.selectedColorType = 2;

                ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
                builder.setColor(edgeTab.h);
                builder.setShowAlphaSlider(true);
                ColorPickerDialog colorPickerDialog = builder.create();
                colorPickerDialog.show(getSupportFragmentManager(), "color-picker-dialog");
            } else t64.a(context.getString(R.string.still_up_comming), edgeRecyclerView);
        };

        // The listeners must be assigned before this point, because the adapter built in
        // onPostExecute captures them. onPostExecute runs on the main thread and replaces edgeTabs
        // with the loaded list.
        new EdgeListLoader(context) {
            @Override
            public void onPostExecute(ArrayList<gc4> result) {
                super.onPostExecute(result);
                edgeTabs = result;
                edgeAdapter = new f34(edgeTabs, OtherSettingsActivity.this.context, primaryColorListener, secondaryColorListener);
                OtherSettingsActivity.getRecyclerView(OtherSettingsActivity.this).setAdapter(edgeAdapter);
                yf.a(OtherSettingsActivity.getRecyclerView(OtherSettingsActivity.this), null);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The dialog has only an OK button; dismissing it in any other way runs nothing.
        resetDefaultView.setOnClickListener(view -> {
            new AlertDialog.Builder(OtherSettingsActivity.this)
                    .setMessage(getString(R.string.reset_to_default))
                    .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> resetToDefault())
                    .show();
        });


        // The initial state is set before the listener is attached, so loading the screen does not
        // trigger a write or a t64.a call.
        if (l04.a(prefs, "NAVIGATION_FULL_SCREEN_MODE_EDGE", 0) == 1) {
            switchFullScreen.setChecked(true);
        } else switchFullScreen.setChecked(false);

        // Turning the switch on also writes 0 for EDGE_ENABLE_TRY_MODE; turning it off leaves that
        // key as it is.
        switchFullScreen.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                l04.b(prefs, "NAVIGATION_FULL_SCREEN_MODE_EDGE", 1);
                l04.b(prefs, "EDGE_ENABLE_TRY_MODE", 0);
            } else {
                l04.b(prefs, "NAVIGATION_FULL_SCREEN_MODE_EDGE", 0);
            }

            t64.a("ACTION_UPDATE_NAVIGATION_FULL_SCREEN_MODE_EDGE", context);
        });


        if (l04.a(prefs, "HIDE_IN_LAND_MODE", 0) == 1) {
            switchLandscape.setChecked(true);
        } else switchLandscape.setChecked(false);

        switchLandscape.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                l04.b(prefs, "HIDE_IN_LAND_MODE", 1);
            } else {
                l04.b(prefs, "HIDE_IN_LAND_MODE", 0);
            }

            t64.a("ACTION_HIDE_IN_LAND_MODE", context);
        });


        // On API 26 and above the switch is hidden, but its checked state and listener are still
        // set up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            switchShowInLock.setVisibility(View.GONE);
        }
        if (l04.a(prefs, "SHOW_IN_LOCK_SCREEN", 0) == 1) {
            switchShowInLock.setChecked(true);
        } else switchShowInLock.setChecked(false);

        switchShowInLock.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                l04.b(prefs, "SHOW_IN_LOCK_SCREEN", 1);
            } else {
                l04.b(prefs, "SHOW_IN_LOCK_SCREEN", 0);
            }

            // After a 150 ms delay, RestartService is started with ACTION_RESTART_SERVICE, instead
            // of sending an action through t64.a as the other switches do.
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(OtherSettingsActivity.this, RestartService.class);
                intent.setAction("ACTION_RESTART_SERVICE");
                context.startService(intent);
            }, 150);
        });


        if (l04.a(prefs, "ENABLE_ADD_BUTTON", 0) == 1) {
            switchAddButton.setChecked(true);
        } else switchAddButton.setChecked(false);

        // Follows the same pattern as the lock-screen switch: it writes 0 or 1 and then restarts
        // the service after 150 ms.
        switchAddButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                l04.b(prefs, "ENABLE_ADD_BUTTON", 1);
            } else {
                l04.b(prefs, "ENABLE_ADD_BUTTON", 0);
            }

            new Handler().postDelayed(() -> {
                Intent intent = new Intent(OtherSettingsActivity.this, RestartService.class);
                intent.setAction("ACTION_RESTART_SERVICE");
                context.startService(intent);
            }, 150);
        });

        editEdgeTitleView.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(context, ActivityChangeTitle.class);

                Bundle bundle = new Bundle();
                // 11 is the change-title type passed to ActivityChangeTitle.
                bundle.putInt("BUNDLE_CHANGE_TITLE_TYPE", 11);

                intent.putExtras(bundle);

                // The flags are needed because startActivity is called on the stored context. They
                // also make a running instance be reused with anything above it cleared.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        });

    }

    public AdView adView;
    public ss adRequest;
    /**
     * Becomes true only in the ad listener's load callback; nothing sets it back to false.
     */
    public boolean adLoaded = false;

    public void loadAd() {
        // Each call builds a new request, so calling loadAd again starts a fresh load.
        adRequest = new ss.a().a();
        adView.a(adRequest);
    }

    @SuppressLint("StaticFieldLeak")
    public class EdgeListLoader extends AsyncTask<Void, Void, ArrayList<gc4>> {

        public Context context;

        EdgeListLoader(Context context) {
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList<gc4> doInBackground(Void... voids) {

            // Runs on the pool thread chosen by executeOnExecutor; the result reaches the
            // overriding onPostExecute in initViews.
            return t64.h(context, prefs);
        }

        @Override
        public void onPostExecute(ArrayList<gc4> edgeTabs) {
            super.onPostExecute(edgeTabs);
        }
    }

    // Restores the default colors of each edge tab and saves them
    public void resetToDefault() {
        // Unlike the loader, the reset calls t64.h on the thread that owns this Handler, after the
        // current message, not on a background thread.
        Handler handler = new Handler();
        handler.post(() -> {
            // The list is fetched again rather than taken from the screen, so colors picked but
            // not yet passed to t64.f are discarded.
            ArrayList<gc4> edgeTabs = t64.h(context, prefs);
            for (int i = 0; i < edgeTabs.size(); i++) {
                gc4 edgeTab = edgeTabs.get(i);

                // Tabs whose key matches none of these groups keep their colors.
                if (edgeTab.d.equals("SOFTKEY_EDGE_TAB") || edgeTab.d.equals("APP_EDGE_TAB") || edgeTab.d.equals("APP_EDGE_TAB_2")) {
                    // g and h are set in pairs for each key group; a tab whose d matches no group
                    // goes through the loop unchanged.
                    edgeTab.g = 9696;
                    edgeTab.h = Color.WHITE;

                } else if (edgeTab.d.equals("CALL_LOG_EDGE_TAB")) {
                    edgeTab.g = Color.WHITE;
                    edgeTab.h = Color.BLACK;

                } else if (edgeTab.d.equals("PEOPLE_EDGE_TAB") || edgeTab.d.equals("PEOPLE_EDGE_TAB_2")
                        || edgeTab.d.equals("TOOL_EDGE_TAB") || edgeTab.d.equals("MEGAVIETBM_RECENT_EDGE")
                        || edgeTab.d.equals("MEGAVIETBM_LINK_EDGE") || edgeTab.d.equals("MEGAVIETBM_LINK_EDGE_2")
                        || edgeTab.d.equals("TAG_SHORTCUT_EDGE_VIEW") || edgeTab.d.equals("TAG_SHORTCUT_EDGE_VIEW_2")
                        || edgeTab.d.equals("TAG_SHORTCUT_EDGE_VIEW_2")) {
                    edgeTab.g = 9696;
                    edgeTab.h = Color.WHITE;

                } else if (edgeTab.d.equals("MEGAVIETBM_CALENDAR_EDGE") || edgeTab.d.equals("MEGAVIETBM_MUSIC_EDGE") ||
                        edgeTab.d.equals("MEGAVIETBM_MYFILE_EDGE") || edgeTab.d.equals("MEGAVIETBM_WEATHER_EDGE")) {
                    edgeTab.g = Color.WHITE;
                    edgeTab.h = 0x11040;
                }

                edgeTabs.set(i, edgeTab);
                // t64.f, the field update and the adapter refresh run once per tab, each time with
                // the whole list.
                t64.f(edgeTabs, context, prefs);
                OtherSettingsActivity.this.edgeTabs = edgeTabs;
                // The adapter is built once the list loader has delivered.
                if (edgeAdapter != null) {
                    edgeAdapter.a(edgeTabs);
                }
            }
        });
    }

    public void setupToolbar() {
        try {
            Toolbar myToolbar = findViewById(R.id.toolbar);
            myToolbar.setTitle(getString(R.string.other_settings));
            setSupportActionBar(myToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isEdgeTabSupported(String key) {
        // Returns false for exactly these four keys; any other key counts as supported. A null key
        // throws a NullPointerException.
        return !(key.equals("MEGAVIETBM_CALCULATOR_EDGE") ||
                key.equals("MEGAVIETBM_QUICK_TOOL_EDGE") ||
                key.equals("MEGAVIETBM_AUDIO_RECORD_EDGE") ||
                key.equals("MEGAVIETBM_MEDIA_EDGE"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // Handles the toolbar's up arrow, enabled in setupToolbar, in the same way as the back
            // button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}

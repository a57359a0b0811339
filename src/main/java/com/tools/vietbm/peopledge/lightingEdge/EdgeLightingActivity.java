/*
 * Builds the edge lighting settings screen. onCreate gets the prefs object from t64.d, inflates
 * the layout, sets up the toolbar, binds views with ButterKnife and then calls initSettings.
 * initSettings puts each stored value into its control and attaches listeners that pass changes to
 * l04.b, then call t64.a with the changed key and EDGE_LIGHTING_NEW_NOTIFICATION. Swatch colours
 * live in the colors array, where slot 0 holds how many swatches are shown and slots 1 to 6 hold
 * the colours. The colour picker callbacks use the selected field to know which slot to fill. On
 * API level M and later, onResume first asks for READ_PHONE_STATE; once it is granted, onResume
 * syncs the service switch with t64.e and schedules ad setup.
 */
package com.tools.vietbm.peopledge.lightingEdge;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qs;
import com.google.android.gms.dynamic.ss;
import com.google.android.gms.dynamic.t64;
import com.gregacucnik.EditableSeekBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.vietbm.peopledge.R;

/**
 * Edge Lighting
 */

public class EdgeLightingActivity extends a04 implements ColorPickerDialogListener {

    /**
     * Set to this activity in onCreate before anything else uses it; it is the context for
     * starting activities and for the t64 calls.
     */
    public Context context;
    /**
     * Assigned from t64.d in onCreate before initSettings runs; every settings read and write in
     * this class passes it along.
     */
    public q34 prefs;

    /**
     * These view fields are filled by EdgeLightingActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null until that call.
     */
    public EditableSeekBar seekBar_edge_lighting_corner;
    public EditableSeekBar seekBar_edge_lighting_duration;
    public EditableSeekBar seekBar_edge_lighting_size;
    public EditableSeekBar seekBar_edge_lighting_style;
    public EditableSeekBar seekBar_edge_lighting_time;
    public TextView change_color_lighting;
    public SwitchCompat sw_enable_lighting_service;
    public RadioGroup radio_group_type;
    public EditableSeekBar seekBar_num_color_incoming;
    public TextView color1;
    public TextView color2;
    public TextView color3;
    public TextView color4;
    public TextView color5;
    public TextView color6;

    /**
     * Filled by setupColorViews from t64.a(prefs). Index 0 holds the swatch count and indices 1 to
     * 6 hold the swatch colours, so the array needs at least seven entries.
     */
    public int[] colors;
    /**
     * Number of swatches shown when the stored count in colors[0] is 0.
     */
    public int colorCount = 6;
    /**
     * Slot in colors whose picker is open, or -1 when none is open; set by the swatch click
     * handlers and reset to -1 in onDialogDismissed.
     */
    public int selected = -1;
    public AdView adView;
    /**
     * Passed to requestPermissions in onResume together with request code 20247.
     */
    public String[] permissions = {Manifest.permission.READ_PHONE_STATE};
    /**
     * Set by the ad listener when its d callback runs; showAdIfNeeded reveals the ad view only
     * once this is true.
     */
    public boolean adLoaded = false;
    // Returns true while READ_PHONE_STATE has not been granted yet
    public boolean lacksPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Posts initAdView to a Handler on the calling thread's looper, so ad setup runs after
     * onResume has returned rather than inside it.
     */
    public void scheduleAdSetup() {
        android.os.Handler handler = new android.os.Handler();
         handler.post(this::initAdView);
    }
    /**
     * Must run after ButterKnife.bind, because every control it touches is a bound view field.
     */
    public void initSettings() {
        // get value of settings and init
        android.os.Handler handler = new android.os.Handler();
        // Posting delays setupColorViews until after initSettings returns, so colors stays null
        // until that posted task has run.
        handler.post(this::setupColorViews);
        // The stored number is used as a child index, so 0, 1 and 2 select the group's first three
        // children. The listener is attached only after setChecked, so restoring the choice does
        // not write it back.
        int lightingType = l04.a(prefs, "EDGE_LIGHTING_TYPE", 0);
        ((RadioButton) radio_group_type.getChildAt(lightingType)).setChecked(true);
        radio_group_type.setOnCheckedChangeListener((radioGroup, checkId) -> {
            // Any id other than radio_type_2 or radio_type_3 falls to default and saves 0;
            // checking radio_type_3, for example, saves 2, which the lookup above maps back to the
            // third child.
            switch (checkId) {
                default:
                    l04.b(prefs, "EDGE_LIGHTING_TYPE", 0);
                    break;
                case R.id.radio_type_2:
                    l04.b(prefs, "EDGE_LIGHTING_TYPE", 1);
                    break;
                case R.id.radio_type_3:
                    l04.b(prefs, "EDGE_LIGHTING_TYPE", 2);

                    break;
            }
            // Every settings listener in this method ends with these two t64.a calls: first the
            // changed key, then EDGE_LIGHTING_NEW_NOTIFICATION.
            t64.a("EDGE_LIGHTING_TYPE", context);
            t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
        });

        // Restores the corner value onto the bar before its listener is attached. The last
        // argument to l04.a differs per setting: 69 here, then 50, 30, 1 and 30 for the bars
        // below.
        int corner = l04.a(prefs, "EDGE_LIGHTING_CORNER", 69);
        seekBar_edge_lighting_corner.setValue(corner);
        // Both a(int) and onStopTrackingTouch save the value and notify, so a change is written
        // whichever of the two callbacks the bar reports; the other callbacks do nothing.
        seekBar_edge_lighting_corner.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() {

            }

            @Override
            public void a(int value) {
                l04.b(prefs, "EDGE_LIGHTING_CORNER", value);
                t64.a("EDGE_LIGHTING_CORNER", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void b() { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Takes the number from the bar's getValue rather than from the SeekBar argument's
                // progress.
                l04.b(prefs, "EDGE_LIGHTING_CORNER", seekBar_edge_lighting_corner.getValue());
                t64.a("EDGE_LIGHTING_CORNER", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }
        });

        // Same restore-then-listen pattern as the corner bar, for EDGE_LIGHTING_DURATION.
        int time_duration = l04.a(prefs, "EDGE_LIGHTING_DURATION", 50);
        seekBar_edge_lighting_duration.setValue(time_duration);
        seekBar_edge_lighting_duration.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() {

            }

            @Override
            public void a(int value) {
                l04.b(prefs, "EDGE_LIGHTING_DURATION", value);
                t64.a("EDGE_LIGHTING_DURATION", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void b() {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                l04.b(prefs, "EDGE_LIGHTING_DURATION", seekBar_edge_lighting_duration.getValue());
                t64.a("EDGE_LIGHTING_DURATION", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }
        });

        // Same pattern, for EDGE_LIGHTING_SIZE.
        int size = l04.a(prefs, "EDGE_LIGHTING_SIZE", 30);
        seekBar_edge_lighting_size.setValue(size);
        seekBar_edge_lighting_size.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() {

            }

            @Override
            public void a(int value) {
                l04.b(prefs, "EDGE_LIGHTING_SIZE", value);
                t64.a("EDGE_LIGHTING_SIZE", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void b() {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                l04.b(prefs, "EDGE_LIGHTING_SIZE", seekBar_edge_lighting_size.getValue());
                t64.a("EDGE_LIGHTING_SIZE", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }
        });

        // Same pattern, for EDGE_LIGHTING_STYLE.
        int style = l04.a(prefs, "EDGE_LIGHTING_STYLE", 1);
        seekBar_edge_lighting_style.setValue(style);
        seekBar_edge_lighting_style.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() { }

            @Override
            public void a(int value) {
                l04.b(prefs, "EDGE_LIGHTING_STYLE", value);
                t64.a("EDGE_LIGHTING_STYLE", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void b() { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                l04.b(prefs, "EDGE_LIGHTING_STYLE", seekBar_edge_lighting_style.getValue());
                t64.a("EDGE_LIGHTING_STYLE", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }
        });

        // Same pattern, for EDGE_LIGHTING_TIME.
        int time = l04.a(prefs, "EDGE_LIGHTING_TIME", 30);
        seekBar_edge_lighting_time.setValue(time);
        seekBar_edge_lighting_time.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() { }

            @Override
            public void a(int value) {
                l04.b(prefs, "EDGE_LIGHTING_TIME", value);
                t64.a("EDGE_LIGHTING_TIME", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void b() { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                l04.b(prefs, "EDGE_LIGHTING_TIME", seekBar_edge_lighting_time.getValue());
                t64.a("EDGE_LIGHTING_TIME", context);
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", context);
            }
        });
        // SINGLE_TOP with CLEAR_TOP reuses an existing ColorLightingActivity and removes any
        // activities above it. If no activity matches the intent, the exception is swallowed and
        // the tap does nothing.
        change_color_lighting.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(context, ColorLightingActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left_exit);
            } catch (ActivityNotFoundException ignore) {
            }
        });
        // Any toggle only opens the system notification listener settings; the switch's checked
        // state is set in onResume, which also replaces this listener.
        sw_enable_lighting_service.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                context.startActivity(intent);
                overridePendingTransition(R.anim.right_to_left, R.anim.right_to_left_exit);
            } catch (ActivityNotFoundException ignore) {
            } catch (Exception ignore) {
            }

        });

    }
    /**
     * Any exception, such as a null view when adView is missing from the layout, is printed, and
     * ad setup stops for this call.
     */
    public void initAdView() {
        try {
            adView = findViewById(R.id.adView);
            adView.setAdListener(new qs() {
                @Override
                public void d() {
                    adLoaded = true;
                    showAdIfNeeded();
                }

                @Override
                public void a(int errorCode) { }
            });
            // The listener is attached first, so it is in place before any load can complete.
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setupColorViews() {
        // The swatch backgrounds must be GradientDrawable instances, or the casts below throw
        // ClassCastException.
        colors = t64.a(prefs);
        ((GradientDrawable) color1.getBackground()).setColor(colors[1]);
        ((GradientDrawable) color2.getBackground()).setColor(colors[2]);
        ((GradientDrawable) color3.getBackground()).setColor(colors[3]);
        ((GradientDrawable) color4.getBackground()).setColor(colors[4]);
        ((GradientDrawable) color5.getBackground()).setColor(colors[5]);
        ((GradientDrawable) color6.getBackground()).setColor(colors[6]);

        // A stored count of 0 keeps the current colorCount. For example, colors[0] = 4 sets the
        // bar to 4 and shows swatches 1 to 4 while hiding 5 and 6.
        if (colors[0] != 0) colorCount = colors[0];
        seekBar_num_color_incoming.setValue(colorCount);
        setColorsVisibility(colorCount, color1, color2, color3, color4, color5, color6);

        // Each count change updates visibility, writes the count into colors[0] and passes the
        // whole array with prefs to t64.a.
        seekBar_num_color_incoming.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() { }

            @Override
            public void a(int value) {
                setColorsVisibility(value, color1, color2, color3, color4, color5, color6);
                colors[0] = value;
                t64.a(prefs, colors);
            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) { }

            @Override
            public void b() { }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setColorsVisibility(seekBar_num_color_incoming.getValue(), color1, color2, color3, color4, color5, color6);
                colors[0] = seekBar_num_color_incoming.getValue();
                t64.a(prefs, colors);
            }
        });
        // Each swatch opens the picker seeded with its own colour and alpha slider, then records
        // its slot in selected; onColorSelected later writes the pick into that slot. All six
        // share one fragment tag.
        color1.setOnClickListener(v -> {
            ColorPickerDialog.Builder colorPickerDialogBuilder = ColorPickerDialog.newBuilder();
            colorPickerDialogBuilder.setColor(colors[1]);
            colorPickerDialogBuilder.setShowAlphaSlider(true);
            colorPickerDialogBuilder.create().show(getSupportFragmentManager(), "color-picker-dialog");
            selected = 1;
        });

        color2.setOnClickListener(v -> {
            ColorPickerDialog.Builder colorPickerDialogBuilder = ColorPickerDialog.newBuilder();
            colorPickerDialogBuilder.setColor(colors[2]);
            colorPickerDialogBuilder.setShowAlphaSlider(true);
            colorPickerDialogBuilder.create().show(getSupportFragmentManager(), "color-picker-dialog");
            selected = 2;
        });

        color3.setOnClickListener(v -> {
            ColorPickerDialog.Builder colorPickerDialogBuilder = ColorPickerDialog.newBuilder();
            colorPickerDialogBuilder.setColor(colors[3]);
            colorPickerDialogBuilder.setShowAlphaSlider(true);
            colorPickerDialogBuilder.create().show(getSupportFragmentManager(), "color-picker-dialog");
            selected = 3;
        });

        color4.setOnClickListener(v -> {
            ColorPickerDialog.Builder colorPickerDialogBuilder = ColorPickerDialog.newBuilder();
            colorPickerDialogBuilder.setColor(colors[4]);
            colorPickerDialogBuilder.setShowAlphaSlider(true);
            colorPickerDialogBuilder.create().show(getSupportFragmentManager(), "color-picker-dialog");
            selected = 4;
        });

        color5.setOnClickListener(v -> {
            ColorPickerDialog.Builder colorPickerDialogBuilder = ColorPickerDialog.newBuilder();
            colorPickerDialogBuilder.setColor(colors[5]);
            colorPickerDialogBuilder.setShowAlphaSlider(true);
            colorPickerDialogBuilder.create().show(getSupportFragmentManager(), "color-picker-dialog");
            selected = 5;
        });

        color6.setOnClickListener(v -> {
            ColorPickerDialog.Builder colorPickerDialogBuilder = ColorPickerDialog.newBuilder();
            colorPickerDialogBuilder.setColor(colors[6]);
            colorPickerDialogBuilder.setShowAlphaSlider(true);
            colorPickerDialogBuilder.create().show(getSupportFragmentManager(), "color-picker-dialog");
            selected = 6;
        });
    }
    /**
     * Builds a request with ss.a and hands it to adView.a; adView must already be assigned, which
     * initAdView does before calling this.
     */
    public void loadAd() {
        ss adRequest = new ss.a().a();
        adView.a(adRequest);
    }
    /**
     * Any exception here, such as a missing toolbar, is printed and not rethrown, so onCreate
     * continues to bind views and init settings.
     */
    public void setupToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.edge_lighting));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showAdIfNeeded() {
        // The ad is revealed only when t64.k(prefs) returns false, adView is set and an ad has
        // loaded; otherwise visibility is left unchanged.
        if (!t64.k(prefs)) {
            if (adView != null && adLoaded)
                adView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onDialogDismissed(int dialogId) {
        // Colours are saved when the picker closes rather than on each pick. Resetting selected
        // stops a late callback from writing into the old slot.
        t64.a(prefs, colors);
        selected = -1;
    }
    @Override
    public void onColorSelected(int dialogId, int color) {
        // With selected at -1 the pick is ignored. Otherwise the colour goes into that slot and
        // onto the matching swatch, and a slot outside 1 to 6 returns before painting.
        if (selected != -1) {
            colors[selected] = color;
            TextView swatch;
            switch (selected) {
                case 1:
                    swatch = color1;
                    break;
                case 2:
                    swatch = color2;

                    break;
                case 3:
                    swatch = color3;
                    break;
                case 4:
                    swatch = color4;
                    break;
                case 5:
                    swatch = color5;
                    break;
                case 6:
                    swatch = color6;
                    break;
                default:
                    return;
            }
            ((GradientDrawable) swatch.getBackground()).setColor(color);
        }
    }
    /**
     * Shows the first count swatches and sets the rest to GONE; count 3, for example, shows 1 to 3
     * and hides 4 to 6. A count outside 2 to 6 matches no case and leaves visibility unchanged.
     */
    public final void setColorsVisibility(int count, TextView color1, TextView color2, TextView color3, TextView color4, TextView color5, TextView color6) {
        switch (count) {
            case 6:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.VISIBLE);
                break;
            case 5:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.VISIBLE);
                color6.setVisibility(View.GONE);
                break;
            case 4:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.VISIBLE);
                color5.setVisibility(View.GONE);
                color6.setVisibility(View.GONE);
                break;
            case 3:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.VISIBLE);
                color4.setVisibility(View.GONE);
                color5.setVisibility(View.GONE);
                color6.setVisibility(View.GONE);
                break;
            case 2:
                color1.setVisibility(View.VISIBLE);
                color2.setVisibility(View.VISIBLE);
                color3.setVisibility(View.GONE);
                color4.setVisibility(View.GONE);
                color5.setVisibility(View.GONE);
                color6.setVisibility(View.GONE);
                break;
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * The order matters: setContentView comes before setupToolbar and ButterKnife.bind, and bind
     * before initSettings, because each later step needs views from the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.custom_animation_ac;
        context = this;
        prefs = t64.d(context);
        setContentView(R.layout.activity_test);
        setupToolbar();
        ButterKnife.bind(this);
        initSettings();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setupToolbar arrives as android.R.id.home and is handled as a
        // back press.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 20247 must match the request code used in onResume. A refused permission closes the
        // screen.
        if (requestCode == 20247) {
            // The check is limited to API level M and later, matching the request made in
            // onResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (lacksPhoneStatePermission()) {
                    finish();
                }

            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A missing permission triggers the request and returns early, so the switch sync and ad
        // setup are skipped until a later onResume finds the permission granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lacksPhoneStatePermission()) {
                ActivityCompat.requestPermissions(this, this.permissions, 20247);
                return;
            }
        }
        // Removing the listener before setChecked keeps the sync with t64.e from firing it and
        // opening the settings screen.
        sw_enable_lighting_service.setOnCheckedChangeListener(null);

        if (!t64.e(context)) {
            sw_enable_lighting_service.setChecked(false);
        } else {
            sw_enable_lighting_service.setChecked(true);
        }

        // Replaces the listener set in initSettings; this one opens the same settings screen but
        // without the slide transition.
        sw_enable_lighting_service.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            try {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignore) {
            } catch (Exception ignore) {
            }

        });
        // Runs on every successful onResume, so initAdView and loadAd repeat each time the screen
        // resumes.
        scheduleAdSetup();
    }
}

/*
 * Settings screen for the values kept under the WAITING_* keys and NAVIGATION_VIBRATION_STRENGTH:
 * side, visibility, width, height, offset, colour, border, vibration and touch behaviour. onCreate
 * inflates the layout, binds the view fields through WaitingSettingsActivity_ViewBinding, and then
 * the two setup methods load each control's state from the prefs object and attach its listener.
 * Each listener passes the new value to l04.b with its key and then sends an action-only broadcast
 * naming what changed. Choosing a side starts RestartService instead of sending a broadcast. A
 * banner ad is requested at start and made visible only from its load callback.
 */
package com.tools.vietbm.peopledge.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.b34;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.l64;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qs;
import com.google.android.gms.dynamic.ss;
import com.google.android.gms.dynamic.t64;
import com.gregacucnik.EditableSeekBar;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.service.EdgeService;
import com.tools.vietbm.peopledge.service.RestartService;

/**
 * Implements ColorPickerDialogListener so the colour dialog created in setupWaitingRightSettings
 * reports back through onColorSelected and onDialogDismissed.
 */
public class WaitingSettingsActivity extends a04 implements ColorPickerDialogListener {

    /**
     * Like the other view fields, this is assigned by WaitingSettingsActivity_ViewBinding during
     * ButterKnife.bind and is null before that call.
     */
    public AdView mBannerAd;


    public SwitchCompat cb_visible_waiting_right;

    public Context context;
    /**
     * Set to true only by the ad load callback, and showBannerAd checks it before making the
     * banner visible.
     */
    public boolean bannerLoaded = false;
    public q34 prefs;
    public ss adRequest;
    public Vibrator vibrator;
    public EditableSeekBar seek_waiting_right_width, seek_waiting_right_height, seek_waiting_right_position;
    public RelativeLayout rl_color_waiting_right_sellect;
    public TextView color_waiting_right;

    public RelativeLayout rl_vibration_strength;
    public TextView tv_vibration_strength;

    /**
     * Shared by the summary row, the vibration dialog and that dialog's OK handler; it is
     * reassigned from l04.a each time the dialog opens.
     */
    public int vibrationStrength;
    public SwitchCompat sw_enable_border, sw_enable_vibrate, sw_enable_show_when_touch;
    public RadioGroup rdGroupChooseWaitingSide;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        prefs = t64.d(context);
        vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
        // Must come before setupToolbar and ButterKnife.bind, because both look up views in this
        // layout.
        setContentView(R.layout.activity_waiting_settings);


        setupToolbar();
        // ButterKnife finds WaitingSettingsActivity_ViewBinding by name and fills the view fields,
        // and both setup calls below dereference those fields.
        ButterKnife.bind(this);
        setupWaitingRightSettings();
        setupGeneralSettings();


        // Any exception here is only printed, and the settings controls set up above still work.
        try {
            mBannerAd.setAdListener(new qs() {
                // The error callback is empty, so on failure bannerLoaded stays false and the
                // banner is never made visible.
                @Override
                public void a(int errorCode) {
                }

                @Override
                public void d() {
                    // The flag must be set before showBannerAd runs, because that method checks
                    // it.
                    bannerLoaded = true;
                    showBannerAd();
                }
            });
            loadBannerAd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupGeneralSettings(){
        vibrationStrength = l04.a(prefs, "NAVIGATION_VIBRATION_STRENGTH", 4);
        // Example: a value of 4 from l04.a gives the row text "4 ms".
        tv_vibration_strength.setText(vibrationStrength + " ms");
        rl_vibration_strength.setOnClickListener(v -> {

            // A new view and a new dialog are built on each click, so no widget state carries over
            // from one opening to the next.
            View viewLayout = LayoutInflater.from(context).inflate(R.layout.include_layout_change_vibrate, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setView(viewLayout);
            alertDialogBuilder.setTitle(getResources().getString(R.string.vibrate));

            TextView tvVibrateStrength = viewLayout.findViewById(R.id.vibrate_strength);

            SeekBar seekVibRate = viewLayout.findViewById(R.id.seekBar);
            vibrationStrength = l04.a(prefs, "NAVIGATION_VIBRATION_STRENGTH", 4);
            // SeekBar clamps progress to this max, so a stored 150 would show the bar at 100 while
            // the text still reads "150 ms".
            seekVibRate.setMax(100);
            seekVibRate.setProgress(vibrationStrength);
            tvVibrateStrength.setText(vibrationStrength + " ms");


            seekVibRate.setOnSeekBarChangeListener(new b34(this, tvVibrateStrength));


            // Only OK stores, updates the row and broadcasts, using whatever value the field holds
            // at that moment; any other way of closing the dialog changes nothing.
            alertDialogBuilder.setPositiveButton(getString(android.R.string.ok), (dialog, which) -> {
                l04.b(prefs, "NAVIGATION_VIBRATION_STRENGTH", vibrationStrength);
                tv_vibration_strength.setText(vibrationStrength + " ms");
                sendUpdateBroadcast("ACTION_UPDATE_VIBRATION_STRENGTH");
            });
            alertDialogBuilder.show();
        });


        // Only a stored 1 counts as on, and the switch writes back only 1 or 0.
        boolean show_border = (l04.a(this.prefs, "WAITING_SHOW_BORDER", 1) == 1);
        // The checked state is set before the listener is attached, so loading the saved state
        // sends no broadcast; the other switches and the radio group follow the same order.
        sw_enable_border.setChecked(show_border);
        sw_enable_border.setOnCheckedChangeListener((buttonView, isChecked) -> {
            l04.b(prefs, "WAITING_SHOW_BORDER", (isChecked ? 1 : 0));
            sendUpdateBroadcast("ACTION_UPDATE_WAITING_BORDER");
        });


        boolean enable_vibrate = (l04.a(this.prefs, "WAITING_VIBRATION", 0) == 1);
        sw_enable_vibrate.setChecked(enable_vibrate);
        sw_enable_vibrate.setOnCheckedChangeListener((buttonView, isChecked) -> {
            l04.b(prefs, "WAITING_VIBRATION", (isChecked ? 1 : 0));
            // Vibration and show-when-touch send the same action, so the intent alone does not say
            // which of the two changed.
            sendUpdateBroadcast("ACTION_UPDATE_WAITING_SETTINGS_NORMAL");
        });

        boolean show_waiting_when_touch = (l04.a(this.prefs, "WAITING_SHOW_WHEN_TOUCH", 1) == 1);
        sw_enable_show_when_touch.setChecked(show_waiting_when_touch);
        sw_enable_show_when_touch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            l04.b(prefs, "WAITING_SHOW_WHEN_TOUCH", (isChecked ? 1 : 0));
            sendUpdateBroadcast("ACTION_UPDATE_WAITING_SETTINGS_NORMAL");
        });

    }

    public void setupWaitingRightSettings() {
        boolean is_right_enable = (l04.a(this.prefs, "WAITING_RIGHT_ENABLE", 1) == 1);
        // Any stored value other than 1 selects the left button.
        if (is_right_enable)
            rdGroupChooseWaitingSide.check(R.id.rd_right);
        else
            rdGroupChooseWaitingSide.check(R.id.rd_left);

        // Nothing is stored unless t64.b returns true for EdgeService.class. In that case the side
        // is stored and RestartService is started, and no broadcast is sent.
        rdGroupChooseWaitingSide.setOnCheckedChangeListener((group, checkedId) -> {
            boolean serviceRunning = t64.b(context, EdgeService.class);
            if (serviceRunning) {
                switch (checkedId) {
                    case R.id.rd_left:
                        l04.b(prefs, "WAITING_RIGHT_ENABLE", 0);
                        break;
                    case R.id.rd_right:
                        l04.b(prefs, "WAITING_RIGHT_ENABLE", 1);
                        break;
                    default:
                        break;
                }
                //Restart Edge Service
                new Handler().post(() -> {
                    // The no-argument Handler posts to the current thread's looper, so the service
                    // starts after this listener has returned and the side has been stored.
                    Intent startTrackerService = new Intent(this, RestartService.class);
                    startTrackerService.setAction("ACTION_RESTART_SERVICE");
                    context.startService(startTrackerService);
                });
            }
        });
        boolean cb_visible = (l04.a(this.prefs, "WAITING_RIGHT_VISIBLE", 1) == 1);
        cb_visible_waiting_right.setChecked(cb_visible);
        cb_visible_waiting_right.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                l04.b(prefs, "WAITING_RIGHT_VISIBLE", 1);
            } else {
                l04.b(prefs, "WAITING_RIGHT_VISIBLE", 0);
                l04.b(prefs, "WAITING_SHOW_BORDER", 0);
                // setChecked fires the border switch's listener when the state changes, so
                // ACTION_UPDATE_WAITING_BORDER goes out before the ACTION_UPDATE_WAITING_RIGHT
                // below. Turning visibility back on does not restore the border.
                sw_enable_border.setChecked(false);
            }
            sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");
        });


        // Both a(int) and onStopTrackingTouch store the width and broadcast, so a single change
        // can be stored and announced twice.
        seek_waiting_right_width.setMaxValue(100);
        int waiting_width = l04.a(prefs, "WAITING_RIGHT_WIDTH", 40);
        seek_waiting_right_width.setValue(waiting_width);
        seek_waiting_right_width.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() {

            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void a(int value) {
                l04.b(prefs, "WAITING_RIGHT_WIDTH", value);
                sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");

            }

            @Override
            public void b() {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // At the end of a drag, the raw SeekBar progress is stored.
                l04.b(prefs, "WAITING_RIGHT_WIDTH", seekBar.getProgress());
                sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");
            }
        });

        //SeekBar for waiting height
        seek_waiting_right_height.setMaxValue(800);
        int waiting_height = l04.a(prefs, "WAITING_RIGHT_HEIGHT", 600);
        seek_waiting_right_height.setValue(waiting_height);

        seek_waiting_right_height.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override

            public void a() {

            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void a(int value) {
                l04.b(prefs, "WAITING_RIGHT_HEIGHT", value);
                sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");

            }

            @Override
            public void b() {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                l04.b(prefs, "WAITING_RIGHT_HEIGHT", seekBar.getProgress());
                sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");
            }
        });

        //SeekBar for waiting position


        seek_waiting_right_position.setMaxValue(1000);
        // Unlike width and height, this range reaches below zero, so both callbacks below store
        // getValue() of the EditableSeekBar and not a raw progress.
        seek_waiting_right_position.setMinValue(-1000);
        int waiting_position = l04.a(prefs, "WAITING_RIGHT_POSITION", l64.y);

        seek_waiting_right_position.setValue(waiting_position);

        seek_waiting_right_position.setOnEditableSeekBarChangeListener(new EditableSeekBar.b() {
            @Override
            public void a() {

            }

            @Override
            public void a(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void a(int value) {
                l04.b(prefs, "WAITING_RIGHT_POSITION", seek_waiting_right_position.getValue());
                sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");

            }

            @Override
            public void b() {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                l04.b(prefs, "WAITING_RIGHT_POSITION", seek_waiting_right_position.getValue());
                sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");

            }
        });

        //Color Picker
        int mWaitingColor = l04.a(prefs, "WAITING_RIGHT_COLOR", -1728014712);
        // The cast requires the swatch's background to be a GradientDrawable; any other drawable
        // throws ClassCastException here during onCreate.
        GradientDrawable bgShape = (GradientDrawable) color_waiting_right.getBackground();

        bgShape.setColor(mWaitingColor);
        rl_color_waiting_right_sellect.setOnClickListener(v -> {
            // mWaitingColor is captured once when this method runs, so each opening starts from
            // that colour, even after a different one was picked in this session.
            ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
            // The id 2001 set below must equal the one checked in onColorSelected, or the picked
            // colour is never saved.
            builder.setColor(mWaitingColor);
            builder.setShowAlphaSlider(true);
            builder.setDialogId(2001);
            DialogFragment colorPicker = builder.create();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            // Added without a container, the DialogFragment shows as a dialog; the tag is its name
            // in the fragment manager.
            ft.add(colorPicker, "color-picker-dialog");
            ft.commit();


        });
    }


    public void loadBannerAd() {
        adRequest = new ss.a().a();
        mBannerAd.a(adRequest);
    }

    /**
     * Any exception, for example when the layout has no toolbar view, is printed, and the screen
     * then opens without the up arrow.
     */
    public void setupToolbar() {
        try {
            Toolbar mToolbar = findViewById(R.id.toolbar);
            mToolbar.setTitle(getString(R.string.watting_settings));
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The banner stays hidden while t64.k(prefs) is true, until bannerLoaded has been set, or when
     * mBannerAd is null.
     */
    public void showBannerAd() {
        if ((!t64.k(prefs))) {
            if ((mBannerAd != null) && (bannerLoaded)) {
                mBannerAd.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        Log.d("if_you_need_color", color + "");
        // Only the dialog with id 2001 is handled here; the log line above runs for every id.
        if (dialogId == 2001) {
            l04.b(prefs, "WAITING_RIGHT_COLOR", color);
            sendUpdateBroadcast("ACTION_UPDATE_WAITING_RIGHT");
            // Repaints the swatch so it matches the colour just stored.
            GradientDrawable bgShape = (GradientDrawable) color_waiting_right.getBackground();
            bgShape.setColor(color);
        }

    }

    /**
     * An implicit broadcast with no extras and no target package, so the action name is all a
     * receiver gets.
     */
    public void sendUpdateBroadcast(String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        sendBroadcast(intent);
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the toolbar up arrow (through onOptionsItemSelected) reach this
        // point, so t64.a runs on either path after the default back handling.
        super.onBackPressed();
        t64.a("ACTION_UPDATE_WIDGET_EDGE_VIEW", context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This id comes from the up arrow enabled in setupToolbar, and returning true marks
            // the item as handled.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

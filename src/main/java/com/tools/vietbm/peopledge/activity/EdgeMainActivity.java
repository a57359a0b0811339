/*
 * Binds the settings rows with ButterKnife, then gives each row a listener. Most rows open another
 * screen or a system page through open(). Two switches save 0 or 1 under their keys in prefs, and
 * the service switch also starts or stops EdgeService. onResume refreshes what can change outside
 * the app: the notification switch and the ad card.
 */
package com.tools.vietbm.peopledge.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.a04;
import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.j04;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.control.MyApplication;
import com.tools.vietbm.peopledge.lightingEdge.EdgeLightingActivity;
import com.tools.vietbm.peopledge.service.EdgeService;

import java.util.Locale;

import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;

/**
 * The main screen: one row for each group of settings, opened from the splash screen.
 */
public class EdgeMainActivity extends a04 {
    /**
     * These views are null until ButterKnife.bind in onCreate has run.
     */
    public RelativeLayout rl_main_edge_service;
    public RelativeLayout rl_waiting_settings;
    public RelativeLayout rl_edge_manage;
    public RelativeLayout rl_background_edge;
    public SwitchCompat sw_enable_service;
    public TextView tv_enable_service;
    public TextView local_value;
    public TextView install_ads_pager;
    public RelativeLayout rl_main_uninstall;
    public RelativeLayout rl_main_notification;
    public SwitchCompat sw_enable_notification;
    public RelativeLayout rl_main_common_problem;
    public RelativeLayout rl_main_rate;
    public RelativeLayout rl_main_report;
    public RelativeLayout rl_main_upgrade;
    public RelativeLayout rl_rounded_corner;
    public RelativeLayout rl_auto_on_boot;
    public RelativeLayout rl_test;
    public RelativeLayout rl_other_settings;
    public RelativeLayout rl_main_coffee;
    public RelativeLayout rl_edge_translate_support;
    public RelativeLayout rl_edge_local_change;
    public RelativeLayout rl_main_try;
    public SwitchCompat sw_enable_try;
    public CardView ads_card;
    public RelativeLayout rl_backup_settings;
    public RelativeLayout rl_ads_ios_notification;
    public View divider_ads;
    public RelativeLayout rl_backup_nw;
    public RelativeLayout rl_computer_launcher;

    /**
     * The store that the switches and the language row read and write through l04.
     */
    public q34 prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, because the views are looked up in the layout
        // just set.
        ButterKnife.bind(this);
        prefs = t64.d(this);

        rl_waiting_settings.setOnClickListener(v -> open(new Intent(this, WaitingSettingsActivity.class)));
        rl_background_edge.setOnClickListener(v -> open(new Intent(this, BackgroundSettingsActivity.class)));
        rl_other_settings.setOnClickListener(v -> open(new Intent(this, OtherSettingsActivity.class)));
        rl_backup_settings.setOnClickListener(v -> open(new Intent(this, BackupSettingsActivity.class)));
        rl_main_rate.setOnClickListener(v -> open(new Intent(this, NoneActivity.class)));
        rl_test.setOnClickListener(v -> open(new Intent(this, EdgeLightingActivity.class)));
        rl_edge_manage.setOnClickListener(v -> open(new Intent(this, EdgeManagerActivity.class)));

        // The saved state is set before the listener is attached, so restoring it neither starts
        // nor stops the service.
        sw_enable_service.setChecked(l04.a(prefs, "SAVE_ENABLE_SERVICE", 0) == 1);
        tv_enable_service.setText(sw_enable_service.isChecked() ? R.string.main_on : R.string.main_off);
        // Tapping the row toggles the switch, which runs the listener just as a direct tap on the
        // switch would.
        rl_main_edge_service.setOnClickListener(v -> sw_enable_service.toggle());
        sw_enable_service.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The edge's windows are drawn over other apps: without that permission the switch
            // stays off and the system screen that grants it opens.
            if (isChecked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                // Unchecking fires this listener again with false, which saves 0, shows off and
                // stops the service before the permission screen opens.
                buttonView.setChecked(false);
                open(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                return;
            }
            l04.b(prefs, "SAVE_ENABLE_SERVICE", isChecked ? 1 : 0);
            tv_enable_service.setText(isChecked ? R.string.main_on : R.string.main_off);
            Intent service = new Intent(this, EdgeService.class);
            if (!isChecked) {
                stopService(service);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(service);
            } else {
                ContextCompat.startForegroundService(this, service);
            }
        });

        // As with the service switch, the saved value is restored before the listener is attached,
        // so nothing is written on start.
        sw_enable_try.setChecked(l04.a(prefs, "EDGE_ENABLE_TRY_MODE", 0) == 1);
        rl_main_try.setOnClickListener(v -> sw_enable_try.toggle());
        sw_enable_try.setOnCheckedChangeListener((buttonView, isChecked) -> l04.b(prefs, "EDGE_ENABLE_TRY_MODE", isChecked ? 1 : 0));

        // The row and the switch both open the system notification access screen; onResume then
        // resets the switch from t64.e.
        View.OnClickListener notificationAccess = v -> open(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
        rl_main_notification.setOnClickListener(notificationAccess);
        sw_enable_notification.setOnClickListener(notificationAccess);

        // Shows the stored language label, or English when none is saved.
        local_value.setText(l04.a(prefs, "SELSALOR_LOCAL_VALUE", "English"));
        rl_edge_local_change.setOnClickListener(v -> {
            String[] labels = new String[MyApplication.supportedLocales.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = label(MyApplication.supportedLocales.get(i));
            }
            new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
                // The label saved comes from the same index as the locale passed on, so both
                // always match what the dialog showed.
                l04.b(prefs, "SELSALOR_LOCAL_VALUE", labels[which]);
                ig.p.a(MyApplication.supportedLocales.get(which));
                j04.a(this, true);
            }).show();
        });

        rl_main_upgrade.setOnClickListener(v -> t64.f(this));
        rl_main_coffee.setOnClickListener(v -> t64.f(this));
        rl_main_common_problem.setOnClickListener(v -> t64.f(this));
        rl_main_uninstall.setOnClickListener(v -> open(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + getPackageName()))));
        // A mailto: URI with no recipient leaves the address to the mail app; the subject is the
        // app name, a colon and the row's title.
        rl_main_report.setOnClickListener(v -> open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + getString(R.string.main_main_report))));
        rl_edge_translate_support.setOnClickListener(v -> open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + ": " + getString(R.string.main_edge_translate_support))));
        rl_auto_on_boot.setOnClickListener(v -> open(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()))));
        rl_rounded_corner.setOnClickListener(v -> search(R.string.main_rounded_corner));
        rl_ads_ios_notification.setOnClickListener(v -> search(R.string.main_ads_ios_notification));
        rl_backup_nw.setOnClickListener(v -> search(R.string.main_backup_nw));
        rl_computer_launcher.setOnClickListener(v -> search(R.string.main_computer_launcher));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so the switch shows any access the user has just changed in
        // the system screen.
        sw_enable_notification.setChecked(t64.e(this));
        ads_card.setVisibility(t64.k(prefs) ? View.GONE : View.VISIBLE);
        divider_ads.setVisibility(t64.k(prefs) ? View.GONE : View.VISIBLE);
    }

    /**
     * A language's name as the language itself writes it, such as "English" or "français".
     */
    public static String label(Locale locale) {
        String name = locale.getDisplayLanguage(locale);
        // The first letter is upper-cased by the locale's own rules: "español" becomes "Español".
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /**
     * The store's search for an app of that name.
     */
    public void search(int nameId) {
        // The name is URI-encoded, so a space becomes %20 and an & becomes %26, and the whole name
        // stays in q.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + Uri.encode(getString(nameId)))));
    }

    public void open(Intent intent) {
        // When no app handles the intent, the tap does nothing rather than crash.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}

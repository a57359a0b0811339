/*
 * Exercises the main activity's rows: where each one navigates, how the service switch depends on
 * overlay permission, the language picker, and the ads card for paid users. opened clicks a row
 * and returns the class name of the activity it started, consuming that intent.
 */
package com.tools.vietbm.peopledge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.PurchaseState;
import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.control.MyApplication;
import com.tools.vietbm.peopledge.lightingEdge.EdgeLightingActivity;
import com.tools.vietbm.peopledge.service.EdgeService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Locale;

public class MainScreenTest extends AppTestBase {
    /**
     * This field is built when the test instance is constructed, before any test body runs. A
     * setting changed inside a test is therefore seen only by a newly built activity.
     */
    public EdgeMainActivity main = Robolectric.buildActivity(EdgeMainActivity.class).setup().get();
    public Application app = RuntimeEnvironment.getApplication();

    public String opened(View row) {
        row.performClick();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void rowsOpenTheirScreens() {
        assertEquals(WaitingSettingsActivity.class.getName(), opened(main.rl_waiting_settings));
        assertEquals(BackgroundSettingsActivity.class.getName(), opened(main.rl_background_edge));
        assertEquals(OtherSettingsActivity.class.getName(), opened(main.rl_other_settings));
        assertEquals(BackupSettingsActivity.class.getName(), opened(main.rl_backup_settings));
        assertEquals(NoneActivity.class.getName(), opened(main.rl_main_rate));
        assertEquals(EdgeLightingActivity.class.getName(), opened(main.rl_test));
        assertEquals("selsalor.edgeview.edgemanager.activity.EdgeManagerActivity", opened(main.rl_edge_manage));
    }

    @Test
    public void serviceRowSavesTheSwitchAndStartsOrStopsTheServiceOnceItMayDrawOverApps() {
        // Without overlay permission the click saves 0, leaves the switch off and starts no
        // service. It opens the overlay permission screen for this package instead.
        main.rl_main_edge_service.performClick();
        assertEquals(0, l04.a(t64.d(app), "SAVE_ENABLE_SERVICE", 0));
        assertTrue(!main.sw_enable_service.isChecked());
        assertNull(shadowOf(app).getNextStartedService());
        Intent permission = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        assertEquals("package:" + app.getPackageName(), permission.getDataString());

        // Once overlays are allowed, the clicks toggle. The first saves 1 and starts EdgeService,
        // and the second saves 0 and stops it.
        ShadowSettings.setCanDrawOverlays(true);
        main.rl_main_edge_service.performClick();
        assertEquals(1, l04.a(t64.d(app), "SAVE_ENABLE_SERVICE", 0));
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        main.rl_main_edge_service.performClick();
        assertEquals(0, l04.a(t64.d(app), "SAVE_ENABLE_SERVICE", 1));
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void tryRowSavesTryMode() {
        main.rl_main_try.performClick();
        assertEquals(1, l04.a(t64.d(app), "EDGE_ENABLE_TRY_MODE", 0));
    }

    @Test
    public void languageRowStoresTheLabelAndShowsTheScreenInEachOfferedLanguage() {
        String english = ((TextView) main.rl_edge_manage.getChildAt(0)).getText().toString();
        // The loop starts at 1, so it skips the first supported locale and picks every other one
        // by its position in the dialog list.
        for (int i = 1; i < MyApplication.supportedLocales.size(); i++) {
            main.rl_edge_local_change.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getListView().performItemClick(null, i, i);
            Locale locale = MyApplication.supportedLocales.get(i);
            assertEquals(locale, ig.p.d);
            // Choosing a language starts a new main screen. That started intent is built into a
            // fresh activity, used for the next round, and its first row text must differ from the
            // English text captured before the loop.
            main = Robolectric.buildActivity(EdgeMainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            assertEquals(EdgeMainActivity.label(locale), l04.a(t64.d(app), "SELSALOR_LOCAL_VALUE", ""));
            assertNotEquals(locale.toString(), english, ((TextView) main.rl_edge_manage.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void notificationRowOpensItsSystemSettings() {
        // The notification switch starts unchecked, and the row opens the notification listener
        // settings by their action string.
        assertTrue(!main.sw_enable_notification.isChecked());
        main.rl_main_notification.performClick();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void adsCardShowsOnlyWhileNotPro() {
        assertEquals(View.VISIBLE, main.ads_card.getVisibility());
        // PurchaseState.paid is static and the field's activity was built before it was set. A new
        // activity is needed to see the ads card and its divider hidden.
        PurchaseState.paid = true;
        EdgeMainActivity pro = Robolectric.buildActivity(EdgeMainActivity.class).setup().get();
        assertEquals(View.GONE, pro.ads_card.getVisibility());
        assertEquals(View.GONE, pro.divider_ads.getVisibility());
    }

    @Test
    public void rowsNamedOnlyByIdUseStandardIntents() {
        // Uninstall sends ACTION_DELETE, and upgrade opens a link whose data ends with this
        // package's id.
        main.rl_main_uninstall.performClick();
        assertEquals(Intent.ACTION_DELETE, shadowOf(app).getNextStartedActivity().getAction());
        main.rl_main_upgrade.performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("id=" + app.getPackageName()));
    }
}

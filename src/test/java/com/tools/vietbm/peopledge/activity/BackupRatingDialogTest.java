/*
 * Covers four things: zip backup and restore through the file picker, the rating dialog that
 * NoneActivity shows, the accessibility prompt of DialogActivityRequest, and RestartService's
 * stop-then-start. File picking is simulated: pick takes the next started activity, checks that it
 * is the picker, and hands the screen an OK result carrying a file URI.
 */
package com.tools.vietbm.peopledge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.nononsenseapps.filepicker.FilePickerActivity;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.service.EdgeService;
import com.tools.vietbm.peopledge.service.RestartService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

public class BackupRatingDialogTest extends AppTestBase {
    public Application app = RuntimeEnvironment.getApplication();
    public q34 prefs = t64.d(app);

    /**
     * Picks a file or folder in the file picker that the screen opened.
     */
    public void pick(Activity screen, File file) {
        // getNextStartedActivity removes the intent it returns, so call pick once per click that
        // opens the picker, in the same order.
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void backupThenRestoreGivesBackThePreferences() {
        // Storage permissions are granted before the screen is built. The backup and restore
        // clicks are expected to open the picker directly.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 55 is saved before the backup and 77 after it. Reading 55 after the restore shows that
        // the zip's values replaced the live one.
        l04.b(prefs, "WAITING_RIGHT_WIDTH", 55);
        BackupSettingsActivity screen = Robolectric.buildActivity(BackupSettingsActivity.class).setup().get();
        screen.card_button_backup.performClick();
        pick(screen, app.getFilesDir());
        File zip = new File(app.getFilesDir(), "edgeScreenBackup.zip");
        assertTrue(zip.exists());
        assertEquals(zip.getPath(), screen.backup_link.getText().toString());
        l04.b(prefs, "WAITING_RIGHT_WIDTH", 77);

        screen.card_button_restore.performClick();
        SecurityManager previous = System.getSecurityManager();
        // While the zip is handed back, exit requests throw SecurityException, so any System.exit
        // reached during the restore cannot end the run. Every other permission check is allowed,
        // and the finally block puts the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            pick(screen, zip);
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals(55, l04.a(prefs, "WAITING_RIGHT_WIDTH", 0));
        assertEquals(zip.getPath(), l04.a(prefs, "BACKUP_DIR", ""));
        assertEquals(RestartService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backupPathIsKeptOnlyWhileItsFileExists() {
        // A saved path to a file that does not exist is expected to be emptied when the screen
        // starts.
        l04.b(prefs, "BACKUP_DIR", "/no/such/edgeScreenBackup.zip");
        Robolectric.buildActivity(BackupSettingsActivity.class).setup();
        assertEquals("", l04.a(prefs, "BACKUP_DIR", "x"));
    }

    @Test
    public void ratingConfirmOpensTheStoreAndStopsAsking() {
        NoneActivity screen = Robolectric.buildActivity(NoneActivity.class).setup().get();
        // NoneActivity shows its rating dialog during setup, so the latest dialog is that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertTrue(l04.a(prefs, "RATING_REQUEST", false));
        // The store intent is matched only by its data ending in id= followed by the package name.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().endsWith("id=" + app.getPackageName()));
        assertTrue(screen.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingCancelAsksAgainUnlessTold() {
        NoneActivity screen = Robolectric.buildActivity(NoneActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // Cancel without the checkbox leaves RATING_REQUEST false, so a second NoneActivity shows
        // the dialog again. With cb_show_again checked, cancel sets the key to true.
        assertFalse(l04.a(prefs, "RATING_REQUEST", false));
        assertTrue(screen.isFinishing());
        Robolectric.buildActivity(NoneActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.cb_show_again)).setChecked(true);
        dialog.findViewById(R.id.cancel_btn).performClick();
        assertTrue(l04.a(prefs, "RATING_REQUEST", false));
    }

    @Test
    public void requestDialogOpensTheAccessibilitySettings() {
        Intent intent = new Intent(app, DialogActivityRequest.class).putExtra("BUNDLE_ID_DIALOG", 1)
                .putExtra("BUNDLE_TITLE_DIALOG", "Title").putExtra("BUNDLE_CONTAIN_DIALOG", "Message");
        // With BUNDLE_ID_DIALOG set to 1, the positive button is expected to open the
        // accessibility settings and finish the activity once the looper drains.
        DialogActivityRequest screen = Robolectric.buildActivity(DialogActivityRequest.class, intent).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void restartServiceStopsThenStartsTheEdgeService() {
        // EdgeService is stopped as soon as the start command runs. The new start appears only
        // after the looper advances 100 ms, so a posted delay separates the stop from the start.
        Robolectric.buildService(RestartService.class, new Intent("ACTION_RESTART_SERVICE")).create().startCommand(0, 1);
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

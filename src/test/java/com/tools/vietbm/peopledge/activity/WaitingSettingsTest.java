/*
 * Checks the waiting-handle settings activity: its defaults when nothing is saved, and what each
 * seek bar, switch, radio group and dialog saves and broadcasts. A fresh screen is built as a
 * field for every test, and lastBroadcast reads the action of the newest broadcast the application
 * sent.
 */
package com.tools.vietbm.peopledge.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.SeekBar;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.service.EdgeService;
import com.tools.vietbm.peopledge.service.RestartService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

public class WaitingSettingsTest extends AppTestBase {
    public Application app = RuntimeEnvironment.getApplication();
    public q34 prefs = t64.d(app);
    /**
     * This field is built at construction, so defaultsWhenNothingIsSaved sees the screen before
     * this test has written anything.
     */
    public WaitingSettingsActivity screen = Robolectric.buildActivity(WaitingSettingsActivity.class).setup().get();

    public String lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    @Test
    public void defaultsWhenNothingIsSaved() {
        assertEquals(40, screen.seek_waiting_right_width.getValue());
        assertEquals(600, screen.seek_waiting_right_height.getValue());
        assertEquals(0, screen.seek_waiting_right_position.getValue());
        // The strength label is the saved number followed by " ms", as the 25 case below also
        // shows.
        assertEquals("4 ms", screen.tv_vibration_strength.getText().toString());
        assertTrue(screen.sw_enable_border.isChecked());
        assertTrue(screen.rdGroupChooseWaitingSide.getCheckedRadioButtonId() == R.id.rd_right);
    }

    @Test
    public void sideChangeWhileTheServiceRunsRestartsIt() {
        // A running EdgeService is registered with the shadow ActivityManager, so the side change
        // counts as happening while the service runs.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, EdgeService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // Choosing left saves WAITING_RIGHT_ENABLE as 0. After the looper drains, the restart
        // arrives as a RestartService start carrying ACTION_RESTART_SERVICE.
        screen.rdGroupChooseWaitingSide.check(R.id.rd_left);
        ShadowLooper.idleMainLooper();
        assertEquals(0, l04.a(prefs, "WAITING_RIGHT_ENABLE", 1));
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(RestartService.class.getName(), restart.getComponent().getClassName());
        assertEquals("ACTION_RESTART_SERVICE", restart.getAction());
    }

    @Test
    public void heightIsSavedWhereTheDragEnds() {
        SeekBar bar = screen.seek_waiting_right_height.seekBar;
        // Start and stop tracking wrap setProgress to mimic a drag. The value is taken when the
        // drag ends, 300 here.
        screen.seek_waiting_right_height.onStartTrackingTouch(bar);
        bar.setProgress(300);
        screen.seek_waiting_right_height.onStopTrackingTouch(bar);
        assertEquals(300, l04.a(prefs, "WAITING_RIGHT_HEIGHT", 0));
        assertEquals("ACTION_UPDATE_WAITING_RIGHT", lastBroadcast());
    }

    @Test
    public void positionIsSavedWithItsNegativeRange() {
        SeekBar bar = screen.seek_waiting_right_position.seekBar;
        // Progress 200 comes back as -800, so the position bar's progress is shifted into a range
        // that includes negative values rather than saved as it is.
        bar.setProgress(200);
        screen.seek_waiting_right_position.onStopTrackingTouch(bar);
        assertEquals(-800, l04.a(prefs, "WAITING_RIGHT_POSITION", 0));
    }

    @Test
    public void hidingTheHandleAlsoTurnsTheBorderOff() {
        // Unchecking visibility also turns the border off, both in preferences and on
        // sw_enable_border.
        screen.cb_visible_waiting_right.setChecked(false);
        assertEquals(0, l04.a(prefs, "WAITING_RIGHT_VISIBLE", 1));
        assertEquals(0, l04.a(prefs, "WAITING_SHOW_BORDER", 1));
        assertFalse(screen.sw_enable_border.isChecked());
        assertEquals("ACTION_UPDATE_WAITING_RIGHT", lastBroadcast());
    }

    @Test
    public void switchesSaveTheirKeys() {
        // Vibrate sends the normal-settings broadcast. For show-when-touch only the saved 0 is
        // checked.
        screen.sw_enable_vibrate.setChecked(true);
        assertEquals(1, l04.a(prefs, "WAITING_VIBRATION", 0));
        assertEquals("ACTION_UPDATE_WAITING_SETTINGS_NORMAL", lastBroadcast());
        screen.sw_enable_show_when_touch.setChecked(false);
        assertEquals(0, l04.a(prefs, "WAITING_SHOW_WHEN_TOUCH", 1));
    }

    @Test
    public void vibrationStrengthIsSavedOnOk() {
        // The strength dialog holds a SeekBar with id seekBar. Its progress is saved when OK is
        // pressed and shows as "25 ms" after the looper drains.
        screen.rl_vibration_strength.performClick();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(25);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(25, l04.a(prefs, "NAVIGATION_VIBRATION_STRENGTH", 0));
        assertEquals("25 ms", screen.tv_vibration_strength.getText().toString());
        assertEquals("ACTION_UPDATE_VIBRATION_STRENGTH", lastBroadcast());
    }

    @Test
    public void pickedColourIsSaved() {
        // Clicking the colour row shows the picker fragment under the tag color-picker-dialog. The
        // choice is then passed straight to the listener with dialog id 2001, the id this check
        // uses for the handle colour.
        screen.rl_color_waiting_right_sellect.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("color-picker-dialog") instanceof ColorPickerDialog);
        ((ColorPickerDialogListener) screen).onColorSelected(2001, 0xff123456);
        assertEquals(0xff123456, l04.a(prefs, "WAITING_RIGHT_COLOR", 0));
        assertEquals("ACTION_UPDATE_WAITING_RIGHT", lastBroadcast());
    }
}

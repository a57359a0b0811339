/*
 * Drives the background and other-settings activities through their widgets and asserts three
 * things after each change: the preference values, the last broadcast sent and the next activity
 * or service started. Both screens go through the full Robolectric lifecycle, and the main looper
 * is drained before they are used. Preferences are read through l04.a against the same q34
 * instance held in the prefs field.
 */
package com.tools.vietbm.peopledge.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.gms.dynamic.PurchaseState;
import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.imagedowload.DownloadImage;
import com.tools.vietbm.peopledge.imagedowload.SellectImageSDActivity;
import com.tools.vietbm.peopledge.service.RestartService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class BackgroundOtherSettingsTest extends AppTestBase {
    public Application app = RuntimeEnvironment.getApplication();
    public q34 prefs = t64.d(app);

    /**
     * Returns the action of the newest broadcast the application has sent. With an empty list
     * get(-1) throws, so call it only after a change that broadcasts.
     */
    public String lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1).getAction();
    }

    public BackgroundSettingsActivity background() {
        BackgroundSettingsActivity screen = Robolectric.buildActivity(BackgroundSettingsActivity.class).setup().get();
        // Runs anything the screen posted to the main looper while starting, so widget states
        // reflect the saved values when they are asserted.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void savedTypeShowsItsRows() {
        // A saved type of 2 is expected to check rd_3, 1 checks rd_2 and 0 checks rd_1. The stored
        // index therefore runs one below the radio ids.
        l04.b(prefs, "SAVE_BACKGROUND_TYPE", 2);
        BackgroundSettingsActivity screen = background();
        assertEquals(R.id.rd_3, screen.rdGroupChooseBackground.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, screen.selection_1.getVisibility());
        assertEquals(View.VISIBLE, screen.selection_5.getVisibility());
        assertEquals(View.GONE, screen.selection_4.getVisibility());
        assertEquals(View.VISIBLE, screen.seek_blur.getVisibility());
        // Checking rd_1 stores 0 and broadcasts the type update. The rows then flip, with
        // selection_4 showing and the blur bar hidden.
        screen.rdGroupChooseBackground.check(R.id.rd_1);
        assertEquals(0, l04.a(prefs, "SAVE_BACKGROUND_TYPE", 1));
        assertEquals("ACTION_UPDATE_BACKGROUND_TYPE", lastBroadcast());
        assertEquals(View.VISIBLE, screen.selection_4.getVisibility());
        assertEquals(View.GONE, screen.seek_blur.getVisibility());
    }

    @Test
    public void proTypeIsRefusedWhileNotPro() {
        BackgroundSettingsActivity screen = background();
        // While PurchaseState.paid is false, the blur choice is refused: the type stays 1 and rd_2
        // stays checked. The flag is static, so once it is set the same click stores 3.
        screen.blurCheckBox.performClick();
        assertEquals(1, l04.a(prefs, "SAVE_BACKGROUND_TYPE", 1));
        assertEquals(R.id.rd_2, screen.rdGroupChooseBackground.getCheckedRadioButtonId());
        PurchaseState.paid = true;
        screen.blurCheckBox.performClick();
        assertEquals(3, l04.a(prefs, "SAVE_BACKGROUND_TYPE", 1));
    }

    @Test
    public void blurSavesItsValueAndItsFraction() {
        BackgroundSettingsActivity screen = background();
        SeekBar bar = screen.seek_blur.seekBar;
        // Progress 25 is expected to save 25 as the blur value and 0.5 as its fraction.
        // onStopTrackingTouch is called by hand because setProgress alone never fires it.
        bar.setProgress(25);
        screen.seek_blur.onStopTrackingTouch(bar);
        assertEquals(25, l04.a(prefs, "SAVE_BACKGROUND_BLUR", 0));
        assertEquals(0.5f, l04.a(prefs, "SAVE_BACKGROUND_BLUR_SPECIAL", 0f), 0.001f);
        assertEquals("ACTION_UPDATE_BACKGROUND_BLUR", lastBroadcast());
    }

    @Test
    public void colourDimAndImageRows() {
        BackgroundSettingsActivity screen = background();
        ((ColorPickerDialogListener) screen).onColorSelected(0, 0xff00ff00);
        assertEquals(0xff00ff00, l04.a(prefs, "SAVE_BACKGROUND_COLOR", 0));
        screen.sw_dim_background.setChecked(true);
        assertEquals(1, l04.a(prefs, "ENABLE_DIM_BACKGROUND", 0));
        assertEquals("ACTION_UPDATE_DIM_BACKGROUND", lastBroadcast());
        // Each image row starts its own activity. getNextStartedActivity consumes the intent it
        // returns, so the two checks read the starts in click order.
        screen.selection_1.performClick();
        assertEquals(DownloadImage.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        screen.selection_5.performClick();
        assertEquals(SellectImageSDActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    public OtherSettingsActivity other() {
        OtherSettingsActivity screen = Robolectric.buildActivity(OtherSettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void fullScreenModeTurnsTryModeOff() {
        l04.b(prefs, "EDGE_ENABLE_TRY_MODE", 1);
        other().switchFullScreen.setChecked(true);
        assertEquals(1, l04.a(prefs, "NAVIGATION_FULL_SCREEN_MODE_EDGE", 0));
        assertEquals(0, l04.a(prefs, "EDGE_ENABLE_TRY_MODE", 1));
        assertEquals("ACTION_UPDATE_NAVIGATION_FULL_SCREEN_MODE_EDGE", lastBroadcast());
    }

    @Test
    public void addButtonRestartsTheService() {
        other().switchAddButton.setChecked(true);
        assertEquals(1, l04.a(prefs, "ENABLE_ADD_BUTTON", 0));
        // The restart shows up only after the main looper advances by 200 ms, so it is posted with
        // a delay no longer than that.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(RestartService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void edgeColourIsSavedWhenThePickerCloses() {
        OtherSettingsActivity screen = other();
        // The list is measured and laid out by hand because no window layout pass has run.
        // findViewHolderForAdapterPosition returns null for a position that has no bound holder.
        screen.edgeRecyclerView.measure(1000, 3000);
        screen.edgeRecyclerView.layout(0, 0, 1000, 3000);
        screen.edgeRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.edge_color_2).performClick();
        ColorPickerDialogListener listener = screen;
        listener.onColorSelected(0, 0xffff0000);
        // Both picker callbacks and a looper drain run before the first entry's h is read back
        // through t64.h.
        listener.onDialogDismissed(0);
        ShadowLooper.idleMainLooper();
        gc4 first = t64.h(app, prefs).get(0);
        assertEquals(0xffff0000, first.h);
        // Reset needs confirming in an AlertDialog. After the positive button is pressed and the
        // looper drains, h is back to opaque white.
        screen.resetDefaultView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0xffffffff, t64.h(app, prefs).get(0).h);
    }

    @Test
    public void editTitleOpensTheTitleEditorForTheEdgeList() {
        other().editEdgeTitleView.performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityChangeTitle.class.getName(), intent.getComponent().getClassName());
        // The editor is expected to receive 11 as the extra. The 0 is only the fallback for a
        // missing extra.
        assertEquals(11, intent.getIntExtra("BUNDLE_CHANGE_TITLE_TYPE", 0));
    }
}

/*
 * Exercises edge lighting. A notification posted through RemoteControllerService makes
 * EdgeService's lightingView appear for the configured time, but only when the app was switched on
 * in ColorLightingActivity. Sizes and typed values set in EdgeLightingActivity reach the view and
 * are kept within range, and a refused phone permission closes that screen. setUp runs AsyncTasks
 * inline, grants READ_PHONE_STATE, registers a launcher entry for com.example.chat, stores a
 * lighting time of 5 and creates the EdgeService that every test then observes.
 */
package com.tools.vietbm.peopledge.lightingEdge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.service.EdgeService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;


import selsalor.edgeview.music_edge.service.RemoteControllerService;

public class EdgeLightingTest extends AppTestBase {
    Application app = RuntimeEnvironment.getApplication();
    EdgeService service;

    @Before
    public void setUp() {
        // Running AsyncTasks inline makes background loads finish inside the call that starts
        // them, so lists are filled before the tests inspect them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.chat";
        info.activityInfo.name = "com.example.chat.Main";
        info.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.example.chat";
        info.nonLocalizedLabel = "Chat";
        // Registered for MAIN plus LAUNCHER, this entry makes com.example.chat a launchable app,
        // and it is the row the first test switches on.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
        // The value 5 matches the five seconds idled in the first test before the view must be
        // gone again.
        l04.b(t64.d(app), "EDGE_LIGHTING_TIME", 5);
        service = Robolectric.buildService(EdgeService.class).create().get();
    }

    /**
     * A fresh listener service is built for each notification. The main looper is drained
     * afterwards, so work the notification posts has run before the caller checks the view.
     */
    void notifyFrom(String packageName) {
        RemoteControllerService listener = Robolectric.buildService(RemoteControllerService.class).create().get();
        listener.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0L));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aNotificationFromALitAppShowsItsColoursForTheSetTime() {
        ColorLightingActivity screen = Robolectric.buildActivity(ColorLightingActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = screen.colorLigtingRecyclerView;
        // The list is measured and laid out by hand at 480x800 so that its rows exist as children
        // and getChildAt(0) returns a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.lighting_enabled)).performClick();

        // Frames of the running lighting animation would otherwise move the clock on while idle.
        ShadowChoreographer.setPaused(true);
        notifyFrom("com.example.chat");
        // The view must be visible with exactly these six values, in this order, in
        // lightingView.colors.
        assertEquals(View.VISIBLE, service.lightingView.getVisibility());
        assertArrayEquals(new int[]{-59803, -3186, -14562, -6989057, -11554305, -12189876}, service.lightingView.colors);

        // Idling five seconds, the same as EDGE_LIGHTING_TIME, lets the delayed hide run; with
        // frames paused, the clock moves only by this amount.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, service.lightingView.getVisibility());
    }

    @Test
    public void anAppTurnedOffLightsNothing() {
        // No row was switched on in this test, so the same notification must leave the view
        // hidden.
        notifyFrom("com.example.chat");
        assertEquals(View.GONE, service.lightingView.getVisibility());
    }

    @Test
    public void aChangedSizeReachesTheLightingViewAndTypedValuesStayInItsRanges() {
        EdgeLightingActivity screen = Robolectric.buildActivity(EdgeLightingActivity.class).setup().get();
        // The value is set and then tracking is stopped, as at the end of a drag; the idle lets
        // the change reach the running service's lightingView.
        screen.seekBar_edge_lighting_size.setValue(12);
        screen.seekBar_edge_lighting_size.onStopTrackingTouch(screen.seekBar_edge_lighting_size.seekBar);
        ShadowLooper.idleMainLooper();
        assertEquals(12f, service.lightingView.strokeSize, 0f);

        // Typed counts and styles stay within what the lighting view draws: 2 to 6 and 1 to 5.
        screen.seekBar_num_color_incoming.editText.setText("1");
        screen.seekBar_num_color_incoming.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        screen.seekBar_edge_lighting_style.editText.setText("9");
        screen.seekBar_edge_lighting_style.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A typed 1 is raised to 2 and a typed 9 lowered to 5; the count is read back as the first
        // element returned by t64.a.
        assertEquals(2, t64.a(t64.d(app))[0]);
        assertEquals(5, l04.a(t64.d(app), "EDGE_LIGHTING_STYLE", 1));
    }

    @Test
    public void aRefusedPhonePermissionClosesTheScreen() {
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_PHONE_STATE);
        EdgeLightingActivity screen = Robolectric.buildActivity(EdgeLightingActivity.class).setup().get();
        // setup must already have asked for READ_PHONE_STATE with request code 20247. The denial
        // is then fed back with that same code, and the screen must finish.
        assertEquals(20247, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(20247, screen.permissions, new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());
    }
}

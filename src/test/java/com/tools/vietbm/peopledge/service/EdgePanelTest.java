package com.tools.vietbm.peopledge.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.view.EdgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;
import selsalor.edgeview.filebrowseredge.view.BrowserActionViewInfo;
import selsalor.edgeview.filebrowseredge.view.FileBrowserActionView;

public class EdgePanelTest extends AppTestBase {
    Application app = RuntimeEnvironment.getApplication();

    EdgeService startService() {
        l04.b(t64.d(app), "SAVE_ENABLE_SERVICE", 1);
        return Robolectric.buildService(EdgeService.class).create().get();
    }

    List<View> windows() {
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    void send(String action) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void handleTouchOpensThePanelWithTheSavedEdgesAndRemoveClosesIt() {
        EdgeService service = startService();
        assertTrue(windows().contains(service.handleView));

        touch(service.handleView);
        EdgeView panel = service.edgeView;
        assertTrue(windows().contains(panel));
        assertEquals(3, panel.pageKeys.size());
        assertEquals("APP_EDGE_TAB", panel.pageKeys.get(0));

        panel.viewPager.setCurrentItem(0, false);
        assertEquals("People", panel.titleView.getText().toString());
        panel.viewPager.setCurrentItem(4, false);
        assertEquals("Apps", panel.titleView.getText().toString());

        send("ACTION_REMOVE_EDGE_VIEW");
        assertNull(service.edgeView);
        assertTrue(!windows().contains(panel));
        boolean unregisterSent = false;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            unregisterSent |= "ACTION_UNREGISTER_ALL_CUSTOM_VIEW".equals(intent.getAction());
        }
        assertTrue(unregisterSent);
    }

    @Test
    public void anEdgeTurnedOffInTheManagerLeavesThePanel() {
        EdgeManagerActivity manager = Robolectric.buildActivity(EdgeManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerView_edge_manager);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.edge_switch)).performClick();

        EdgeService service = startService();
        touch(service.handleView);
        assertEquals(2, service.edgeView.pageKeys.size());
        assertEquals("APP_EDGE_TAB_2", service.edgeView.pageKeys.get(0));
    }

    @Test
    public void aCopyFromTheInfoSheetShowsTheFolderPicker() {
        EdgeService service = startService();
        BrowserActionViewInfo sheet = new BrowserActionViewInfo(app);
        sheet.showView("/sdcard/a.txt", app, "a.txt");
        sheet.findViewById(R.id.tv_action_coppy).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(service.fileActionView instanceof FileBrowserActionView);
        assertEquals(1, ((FileBrowserActionView) service.fileActionView).mode);
        assertEquals("/sdcard/a.txt", ((FileBrowserActionView) service.fileActionView).targetPath);
        assertTrue(windows().contains(service.fileActionView));

        send("ACTION_HIDE_VIEW_BR_ACTION");
        assertNull(service.fileActionView);
    }
}

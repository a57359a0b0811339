/*
 * Drives the edge panel hosted by EdgeService. The handle window opens the panel with the saved
 * edges as pages, and broadcasts close it. Edges switched off in the manager drop out of the
 * pages, the default look keeps texts and a contact's letter visible, and a copy from the file
 * info sheet brings up the folder picker. startService turns the service on before creating it,
 * windows lists what the shadow window manager holds, touch taps a view, and send broadcasts an
 * in-package action and drains the looper so receivers have run.
 */
package com.tools.vietbm.peopledge.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.pf4;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.yc4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.view.EdgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import selsalor.edgeview.ChangeTitleTest;
import selsalor.edgeview.PeopleEdgeTest;
import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;
import selsalor.edgeview.filebrowseredge.view.BrowserActionViewInfo;
import selsalor.edgeview.filebrowseredge.view.FileBrowserActionView;

public class EdgePanelTest extends AppTestBase {
    Application app = RuntimeEnvironment.getApplication();

    EdgeService startService() {
        // The enable flag is written before create, so the service starts switched on and its
        // handle window is present for the tests.
        l04.b(t64.d(app), "SAVE_ENABLE_SERVICE", 1);
        return Robolectric.buildService(EdgeService.class).create().get();
    }

    List<View> windows() {
        // Robolectric's window manager shadow records the views added through WINDOW_SERVICE, so
        // membership here shows whether a window is currently attached.
        ShadowWindowManagerImpl windowManager = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return windowManager.getViews();
    }

    void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and sit at (1,1), 50 ms apart, so the pair is read as a
        // short tap near the view's corner.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    void send(String action) {
        // setPackage keeps the broadcast within this app; the idle afterwards runs the receivers
        // registered by the service.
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
        // With the default saved edges there are three page keys, and APP_EDGE_TAB comes first.
        assertEquals(3, panel.pageKeys.size());
        assertEquals("APP_EDGE_TAB", panel.pageKeys.get(0));

        // Item 4 can be selected although pageKeys has three entries; its title is Apps, while
        // item 0 is titled People. Without smooth scrolling the title changes at once.
        panel.viewPager.setCurrentItem(0, false);
        assertEquals("People", panel.titleView.getText().toString());
        panel.viewPager.setCurrentItem(4, false);
        assertEquals("Apps", panel.titleView.getText().toString());

        send("ACTION_REMOVE_EDGE_VIEW");
        // Removal must both clear the service's edgeView field and detach the window.
        assertNull(service.edgeView);
        assertTrue(!windows().contains(panel));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myFilesTextsAndAContactsLetterShowOnThePanelsDefaultLook() {
        // Contacts come from the test provider registered under people.test, and the
        // PeopleEdgeTest helpers pick the first contact, so the people page has a row to draw.
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        Robolectric.setupContentProvider(PeopleEdgeTest.Contacts.class, "people.test");
        PeopleEdgeTest.pick(PeopleEdgeTest.settings(1), 0);
        // Each saved edge's b is set true only for the PEOPLE_EDGE_TAB and MEGAVIETBM_MYFILE_EDGE
        // keys. The list is written back with t64.f before the service starts, so the panel is
        // built from the changed list.
        ArrayList<gc4> edges = t64.h(app, t64.d(app));
        for (gc4 edge : edges) {
            edge.b = edge.d.equals("PEOPLE_EDGE_TAB") || edge.d.equals("MEGAVIETBM_MYFILE_EDGE");
        }
        t64.f(edges, app, t64.d(app));
        EdgeService service = startService();
        touch(service.handleView);

        yc4 files = (yc4) service.edgeView.createEdgeView("MEGAVIETBM_MYFILE_EDGE");
        // Each text colour checked below must differ from the page background colour, or the text
        // would be invisible against it; the first child of u is checked as well.
        int background = ((ColorDrawable) files.y.getBackground()).getColor();
        for (int id : new int[]{R.id.btn_new_folder, R.id.permision_content}) {
            assertNotEquals(background, ((TextView) files.findViewById(id)).getCurrentTextColor());
        }
        assertNotEquals(background, ((TextView) files.u.getChildAt(0)).getCurrentTextColor());

        pf4 people = (pf4) service.edgeView.createEdgeView("PEOPLE_EDGE_TAB");
        View row = ChangeTitleTest.row(people.t, 0);
        // Native graphics mode makes drawing produce real pixels. The pixel at the centre of the
        // people icon must not be fully transparent, which shows that something was painted there.
        Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        View icon = row.findViewById(R.id.people_icon);
        assertNotEquals(0, Color.alpha(bitmap.getPixel(icon.getLeft() + icon.getWidth() / 2, icon.getTop() + icon.getHeight() / 2)));
    }

    @Test
    public void anEdgeTurnedOffInTheManagerLeavesThePanel() {
        // The first row is switched off in EdgeManagerActivity before the service starts; the list
        // is laid out by hand at 480x1600 so that the row exists.
        EdgeManagerActivity manager = Robolectric.buildActivity(EdgeManagerActivity.class).setup().get();
        RecyclerView list = manager.findViewById(R.id.recyclerView_edge_manager);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        ((SwitchCompat) list.getChildAt(0).findViewById(R.id.edge_switch)).performClick();

        EdgeService service = startService();
        touch(service.handleView);
        // With the first edge off, two page keys remain and APP_EDGE_TAB_2 leads.
        assertEquals(2, service.edgeView.pageKeys.size());
        assertEquals("APP_EDGE_TAB_2", service.edgeView.pageKeys.get(0));
    }

    @Test
    public void aCopyFromTheInfoSheetShowsTheFolderPicker() {
        EdgeService service = startService();
        // The sheet is built outside the service, yet its copy action must reach the running
        // service. The service then holds a FileBrowserActionView with mode 1 for the same path
        // and has added it as a window.
        BrowserActionViewInfo sheet = new BrowserActionViewInfo(app);
        sheet.showView("/sdcard/a.txt", app, "a.txt");
        sheet.findViewById(R.id.tv_action_coppy).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(service.fileActionView instanceof FileBrowserActionView);
        assertEquals(1, ((FileBrowserActionView) service.fileActionView).mode);
        assertEquals("/sdcard/a.txt", ((FileBrowserActionView) service.fileActionView).targetPath);
        assertTrue(windows().contains(service.fileActionView));

        // The hide broadcast must clear the service's fileActionView field.
        send("ACTION_HIDE_VIEW_BR_ACTION");
        assertNull(service.fileActionView);
    }
}

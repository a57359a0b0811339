/*
 * Tests the widget edge. WidgetActivity runs the widget pick flow, plus the configure screen when
 * the provider has one. t64 saves the chosen widgets as ko4 entries, and WidgetEdgeView hosts them
 * as no4 children. Saved widgets the AppWidgetManager shadow cannot resolve are dropped from the
 * list, an update broadcast during a load must not duplicate views, and WidgetSettingsActivity
 * reorders and removes entries.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.google.android.gms.dynamic.PurchaseState;
import com.google.android.gms.dynamic.jo4;
import com.google.android.gms.dynamic.ko4;
import com.google.android.gms.dynamic.no4;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;

import selsalor.edgeview.widgetedge.activity.WidgetActivity;
import selsalor.edgeview.widgetedge.activity.WidgetSettingsActivity;
import selsalor.edgeview.widgetedge.view.WidgetEdgeView;

public class WidgetEdgeTest extends AppTestBase {
    Application app;
    ShadowAppWidgetManager widgets;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Makes AsyncTasks run synchronously on the caller, so loads finish before each assertion.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /** Binds the id to a clock widget of this app, with a configure screen when asked. */
    AppWidgetProviderInfo bind(int id, boolean configure) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, "Clock" + id);
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = app.getPackageName();
        info.providerInfo.nonLocalizedLabel = "Clock " + id;
        info.providerInfo.applicationInfo = app.getApplicationInfo();
        info.minHeight = 300;
        // A non-null configure component makes adding launch ACTION_APPWIDGET_CONFIGURE before the
        // widget is saved.
        info.configure = configure ? new ComponentName(app, "ClockSettings") : null;
        // Both the binding and the provider info are registered, so the id resolves to this
        // widget. Ids never passed to bind resolve to nothing.
        widgets.bindAppWidgetId(id, info.provider);
        widgets.putWidgetInfo(id, info);
        return info;
    }

    /**
     * Clicks add_widget and returns the intent it launched, or null if nothing was launched.
     */
    static Intent pick(WidgetActivity screen) {
        screen.add_widget.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    static Intent withId(int id) {
        return new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
    }

    static ArrayList<Integer> ids(WidgetEdgeView page) {
        // Idling first lets the page's load finish. The ids of no4 children are then collected in
        // layout order, and other children are skipped.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < page.mainLayout.getChildCount(); i++) {
            if (page.mainLayout.getChildAt(i) instanceof no4) {
                ids.add(((no4) page.mainLayout.getChildAt(i)).getAppWidgetId());
            }
        }
        return ids;
    }

    @Test
    public void addedWidgetsAreHostedByThePageAndAThirdNeedsPro() {
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(screen);
        Intent picker = pick(screen);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, picker.getAction());
        bind(7, false);
        // Widget 7 has no configure screen, so the pick result alone adds it.
        shadow.receiveResult(picker, Activity.RESULT_OK, withId(7));

        bind(8, true);
        shadow.receiveResult(pick(screen), Activity.RESULT_OK, withId(8));
        // Widget 8 has a configure screen, so the pick result first launches it, and only its OK
        // result adds the widget.
        Intent configure = shadow.getNextStartedActivity();
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.getAction());
        shadow.receiveResult(configure, Activity.RESULT_OK, withId(8));

        // Both widgets are hosted on the screen. The second saved entry has label Clock 8 and
        // field e set to 500, and a fresh page lists the ids in the order they were added.
        assertEquals(2, screen.mainlayout.getChildCount());
        assertEquals("Clock 8", t64.j(t64.d(app)).get(1).f);
        assertEquals(500, t64.j(t64.d(app)).get(1).e);
        assertEquals("[7, 8]", ids(new WidgetEdgeView(app)).toString());

        // With two widgets saved, a third pick launches nothing until PurchaseState.paid is set.
        assertNull(pick(screen));
        PurchaseState.paid = true;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_PICK, pick(screen).getAction());
    }

    /**
     * Builds a saved entry for the id with d set to -1 and e set to 400; it resolves only if the
     * id was bound through bind.
     */
    static ko4 saved(int id) {
        ko4 widget = new ko4();
        widget.a = id;
        widget.d = -1;
        widget.e = 400;
        return widget;
    }

    @Test
    public void widgetsThatCannotBeShownAreDroppedFromTheSavedList() {
        bind(7, false);
        ArrayList<ko4> list = new ArrayList<>();
        // Ids 98 and 99 are never bound, so opening the activity must drop them and rewrite the
        // saved list to just 7.
        list.add(saved(98));
        list.add(saved(99));
        list.add(saved(7));
        t64.o(list, app, t64.d(app));
        WidgetActivity screen = Robolectric.buildActivity(WidgetActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.widgetInfos.size());
        assertEquals(1, t64.j(t64.d(app)).size());

        // Putting unbound 97 first and saving again checks that the page drops unresolved ids too,
        // not only the activity.
        list.add(0, saved(97));
        t64.o(list, app, t64.d(app));
        assertEquals("[7]", ids(new WidgetEdgeView(app)).toString());
        assertEquals(1, t64.j(t64.d(app)).size());
    }

    @Test
    public void anUpdateDuringALoadShowsEachWidgetOnce() {
        bind(7, false);
        ArrayList<ko4> list = new ArrayList<>();
        list.add(saved(7));
        t64.o(list, app, t64.d(app));
        WidgetEdgeView page = new WidgetEdgeView(app);
        // The update arrives while the page's first load has not yet added its views.
        page.widgetReceiver.onReceive(app, new Intent("ACTION_UPDATE_WIDGET_EDGE_VIEW"));
        // Id 7 appears once, and the layout holds two children: the widget view and one other
        // view.
        assertEquals("[7]", ids(page).toString());
        assertEquals(2, page.mainLayout.getChildCount());
    }

    @Test
    public void settingsReorderAndRemoveTheSavedWidgets() {
        bind(7, false);
        bind(8, false);
        ArrayList<ko4> list = new ArrayList<>();
        list.add(saved(7));
        list.add(saved(8));
        t64.o(list, app, t64.d(app));
        WidgetSettingsActivity settings = Robolectric.buildActivity(WidgetSettingsActivity.class).setup().get();
        // Moving item 0 to position 1 is saved at once, which puts 8 first.
        settings.adapter.onMoveItem(0, 1);
        assertEquals(8, t64.j(t64.d(app)).get(0).a);

        // The RecyclerView creates view holders only after measure and layout; without them
        // findViewHolderForAdapterPosition returns null.
        settings.recyclerView.measure(0, 0);
        settings.recyclerView.layout(0, 0, 1000, 1000);
        jo4.a row = (jo4.a) settings.recyclerView.findViewHolderForAdapterPosition(0);
        // Clicking the row's u view removes the entry at position 0, widget 8, which leaves only
        // 7.
        row.u.performClick();
        assertEquals(1, t64.j(t64.d(app)).size());
        assertEquals(7, t64.j(t64.d(app)).get(0).a);
    }
}

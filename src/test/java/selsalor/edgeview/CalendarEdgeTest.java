/*
 * Checks the calendar page against a content provider registered under the calendar authority.
 * That provider answers calendar-list queries with two calendars and any other query with one
 * event. AsyncTasks are made to run at once, so each load is done once firstEvent idles the main
 * looper. Both tests change the chosen calendar or the permission through ChangeAccountActivity,
 * and then expect the page that was built earlier to show the new result.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.rb4;
import com.google.android.gms.dynamic.sb4;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import selsalor.edgeview.calendaredge.activity.ChangeAccountActivity;
import selsalor.edgeview.calendaredge.view.CalendarEdgeView;

public class CalendarEdgeTest extends AppTestBase {
    /** Two calendars with one event each today. */
    public static class Calendars extends ContentProvider {
        /**
         * Each row must have as many values as the projection has columns, or MatrixCursor rejects
         * it: two for calendars and four for events. For an events query, the third path segment
         * is read as the range start in milliseconds. The event begins 9 × 3,600,000 ms, or nine
         * hours, after that start and ends an hour later. Calendar id "1" gives "Dentist" and any
         * other id gives "Review".
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/calendars")) {
                cursor.addRow(new Object[]{"1", "Personal"});
                cursor.addRow(new Object[]{"2", "Work"});
            } else {
                long begin = Long.parseLong(uri.getPathSegments().get(2)) + 9 * 3600000;
                cursor.addRow(new Object[]{args[0].equals("1") ? "Dentist" : "Review", begin, begin + 3600000, 0});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // AsyncTask background work runs on the calling thread, so a load has finished by the time
        // the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Robolectric.setupContentProvider(Calendars.class, CalendarContract.AUTHORITY);
    }

    /**
     * Idles the main looper so posted results reach the adapter, requires exactly one entry, and
     * returns index 1 of that entry, which the tests compare with the event title.
     */
    static String firstEvent(CalendarEdgeView view) {
        shadowOf(Looper.getMainLooper()).idle();
        rb4.a events = (rb4.a) view.mListViewEvent.getAdapter();
        assertEquals(1, events.getItemCount());
        return events.c.get(0)[1];
    }

    /**
     * The permission is granted before the page is built, so the first load shows calendar 1's
     * event and the banner is gone. Clicking position 1 in the picker's list of two chooses "Work"
     * with id "2". The page built earlier must then show that calendar's event and name, and the
     * picker must be finishing.
     */
    @Test
    public void pageListsTheChosenCalendarAndThePickChangesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        CalendarEdgeView view = new sb4(app);
        assertEquals("Dentist", firstEvent(view));
        assertEquals(View.GONE, view.rq_root_view.getVisibility());

        view.createEvent.performClick();
        Intent create = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, create.getAction());
        assertEquals("vnd.android.cursor.item/event", create.getType());
        view.changeAccCalendar.performClick();
        Intent change = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeAccountActivity.class.getName(), change.getComponent().getClassName());

        ChangeAccountActivity picker = Robolectric.buildActivity(ChangeAccountActivity.class, change).setup().get();
        assertEquals(2, picker.calendarList.getAdapter().getCount());
        picker.calendarList.performItemClick(null, 1, 1);

        assertEquals("2", l04.a(t64.d(app), "ID_ACCOUNT", ""));
        assertEquals("Review", firstEvent(view));
        assertEquals("Work", view.mAccTitle.getText().toString());
        assertTrue(picker.isFinishing());
    }

    /**
     * No permission is granted, so the banner shows. The picker asks for READ_CALENDAR during
     * setup. The grant is recorded on the shadow app before the result with request code 1 is
     * delivered, after which the page loads calendar 1's event and hides the banner.
     */
    @Test
    public void withoutCalendarAccessTheBannerAsksForItThroughThePicker() {
        CalendarEdgeView view = new CalendarEdgeView(app);
        assertEquals(View.VISIBLE, view.rq_root_view.getVisibility());
        assertEquals("Allow calendar access to show your events here.", view.rq_content.getText().toString());
        view.rq_btn.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangeAccountActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ChangeAccountActivity> picker = Robolectric.buildActivity(ChangeAccountActivity.class, next).setup();
        assertEquals(Manifest.permission.READ_CALENDAR,
                shadowOf(picker.get()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR);
        picker.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CALENDAR},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Dentist", firstEvent(view));
        assertEquals(View.GONE, view.rq_root_view.getVisibility());
    }
}

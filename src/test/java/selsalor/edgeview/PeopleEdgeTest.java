/*
 * Checks the people pages and their settings screen against a contacts provider under the
 * people.test authority. pick taps a slot in PeopleEdgeActivity, checks that ACTION_PICK was
 * started, and returns a URI on that authority, so every pick gives the same contact. setUp grants
 * the contacts and calling permissions the tests rely on, and stored slots are checked through
 * what t64.e returns.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.pf4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.qh;
import com.google.android.gms.dynamic.rf4;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import selsalor.edgeview.peopleedge.activity.PeopleEdgeActivity;
import selsalor.edgeview.peopleedge.view.PeopleInfoView;

public class PeopleEdgeTest extends AppTestBase {
    /**
     * The picker's answer: one phone row of a contact with no photo.
     */
    public static class Contacts extends ContentProvider {
        /**
         * The URI and selection are ignored, and the single row follows projection order: id 7,
         * name, number, then null for the photo. The projection must have exactly four columns, or
         * MatrixCursor rejects the row.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{7, "jane Roe", "+84 912 345", null});
            return cursor;
        }

        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    Application app;
    q34 prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = t64.d(app);
        Shadows.shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.CALL_PHONE");
        Robolectric.setupContentProvider(Contacts.class, "people.test");
    }

    /**
     * Taps the slot in the settings screen and answers the contact picker that it opens.
     */
    public static void pick(PeopleEdgeActivity screen, int slot) {
        ChangeTitleTest.tapRow(screen.recyclerView, slot);
        Intent picker = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The result goes straight to the screen as though the picker had returned it with
        // RESULT_OK.
        Shadows.shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://people.test/1")));
    }

    public static PeopleEdgeActivity settings(int type) {
        return Robolectric.buildActivity(PeopleEdgeActivity.class, new Intent().putExtra("PEOPLE_TYPE", type)).setup().get();
    }

    @Test
    public void pickedContactShowsInThePageWithItsLetterAndCallsOrOpensTheApps() {
        pick(settings(1), 0);

        pf4 page = new pf4(app);
        page.a(new int[]{9696, -1});
        ChangeTitleTest.tapRow(page.t, 0);
        PeopleInfoView card = page.findViewById(R.id.people_info_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("jane Roe", card.tv_name.getText().toString());
        // The name begins with a lower-case letter, so the expected "J" shows that the icon letter
        // is upper-cased.
        assertEquals("J", ((qh) card.icon_contact.getDrawable()).c);

        // CALL_PHONE was granted in setUp, so the call starts at once with a tel: URI of the
        // stored number.
        card.tv_call.performClick();
        Intent call = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+84 912 345", call.getDataString());

        // No app for this button is installed here, so a toast shows and a store page is opened
        // instead.
        card.tv_line.performClick();
        assertEquals("You must download Line first", ShadowToast.getTextOfLatestToast());
        assertEquals("https://play.google.com/store/apps/details?id=jp.naver.line.android",
                Shadows.shadowOf(app).getNextStartedActivity().getDataString());

        // The page is built on the application context, and starting an activity from there needs
        // FLAG_ACTIVITY_NEW_TASK, so each of these buttons must set it.
        for (View button : new View[]{card.tv_skype, card.tv_viber, card.tv_whats_app}) {
            button.performClick();
            Intent started = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    @Test
    public void aContactAlreadyChosenIsRefused() {
        PeopleEdgeActivity screen = settings(2);
        pick(screen, 0);
        // The second pick returns the same contact, so it is refused with a toast. Slot 1 stays
        // empty while slot 0 keeps the number.
        pick(screen, 1);

        assertEquals(app.getString(R.string.people_edge_contact_already_selected), ShadowToast.getTextOfLatestToast());
        assertEquals("+84 912 345", t64.e(prefs).get(0).c);
        assertEquals("", t64.e(prefs).get(1).b);

        // Moving slot 0 to slot 3 leaves slot 0 empty. Tapping the filled slot 3 then clears it,
        // and for PEOPLE_TYPE 2 the title button passes BUNDLE_CHANGE_TITLE_TYPE 3.
        screen.adapter.onMoveItem(0, 3);
        assertEquals("", t64.e(prefs).get(0).b);
        assertEquals("jane Roe", t64.e(prefs).get(3).b);
        ChangeTitleTest.tapRow(screen.recyclerView, 3);
        assertEquals("", t64.e(prefs).get(3).b);

        screen.tv_change_title.performClick();
        assertEquals(3, Shadows.shadowOf(screen).getNextStartedActivity().getIntExtra("BUNDLE_CHANGE_TITLE_TYPE", 0));
    }

    @Test
    public void thePageFollowsTheSettingsCallsAtOnceAndAnEmptySlotOpensThem() {
        // The page is built before the settings change. Direct call and one line are switched on,
        // then t64.a is called with the type-2 update action and the looper is idled. After that,
        // the page must use one span, its contact row must start a call at once, and its empty row
        // must open the type-2 settings.
        rf4 page = new rf4(app);
        PeopleEdgeActivity screen = settings(2);
        pick(screen, 0);
        screen.sw_enable_direct_call.performClick();
        screen.sw_enable_one_line.performClick();
        t64.a("ACTION_UPDATE_PEOPLE_EDGE_VIEW_2", app);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((GridLayoutManager) page.t.getLayoutManager()).getSpanCount());

        ChangeTitleTest.tapRow(page.t, 0);
        assertEquals(Intent.ACTION_CALL, Shadows.shadowOf(app).getNextStartedActivity().getAction());
        ChangeTitleTest.tapRow(page.t, 1);
        Intent settings = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PeopleEdgeActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra("PEOPLE_TYPE", 0));
    }

    @Test
    public void theCardSlidesFromTheSideOfTheHandle() {
        // Each view is built after the value is written: 0 gives rightEnabled false and 1 gives
        // true.
        l04.b(prefs, "WAITING_RIGHT_ENABLE", 0);
        assertFalse(new PeopleInfoView(app).rightEnabled);
        l04.b(prefs, "WAITING_RIGHT_ENABLE", 1);
        assertTrue(new PeopleInfoView(app).rightEnabled);
    }
}

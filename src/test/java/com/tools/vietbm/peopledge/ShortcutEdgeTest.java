/*
 * Registers two fake shortcut creators, maker and whatsApp, that answer ACTION_CREATE_SHORTCUT,
 * and drives the settings screens and edge pages through Robolectric. Shortcuts are added the way
 * the system would add them: a tap on a creator starts it for a result, and the test hands back a
 * name, a target intent and an icon. Saved slots are read straight back with t64. Pages are laid
 * out at a fixed size so their lists create rows to tap. The main looper is idled between steps so
 * that work posted to the main thread runs before each check.
 */
package com.tools.vietbm.peopledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.PurchaseState;
import com.google.android.gms.dynamic.cj4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.mj4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.sj4;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.zn4;
import com.tools.vietbm.peopledge.activity.DialogActivityRequestPermission;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;

import selsalor.edgeview.shortcutedge.activity.ShortcutEdgeActivity;
import selsalor.edgeview.whatsappedge.activity.WhatsAppEdgeActivity;

/**
 * The shortcut and WhatsApp edges: their settings screens take what a shortcut-creating app
 * returns, and their pages start it.
 */
public class ShortcutEdgeTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * maker and whatsApp are the creators; note and chat are the targets their shortcuts point at.
     */
    private final ComponentName maker = new ComponentName("com.example.notes", "com.example.notes.MakeShortcut");
    private final ComponentName note = new ComponentName("com.example.notes", "com.example.notes.Note");
    private final ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.CreateConversationShortcut");
    private final ComponentName chat = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
    private q34 prefs;

    @Before
    public void installApps() {
        // AsyncTasks run inline on the calling thread, so background work the screens start is
        // done when the call returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Only the storage permissions are granted; the phone permission is not, and the last test
        // relies on that.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        for (ComponentName creator : new ComponentName[]{maker, whatsApp}) {
            packages.addActivityIfNotPresent(creator);
            // The filter lets a query for shortcut creators find both activities.
            packages.addIntentFilterForActivity(creator, new IntentFilter(Intent.ACTION_CREATE_SHORTCUT));
        }
        packages.addActivityIfNotPresent(note);
        packages.addActivityIfNotPresent(chat);
        prefs = t64.d(app);
    }

    @Test
    public void createdShortcutIsSavedAndStartedFromBothPages() {
        for (int type = 1; type <= 2; type++) {
            ShortcutEdgeActivity screen = open(type);
            addShortcut(screen, "Note " + type);
            // Type 1 slots are read with t64.a and type 2 slots with t64.b. In each slot, b holds
            // the name and d the icon file path.
            cj4 saved = (type == 1 ? t64.a(app, prefs) : t64.b(app, prefs)).get(0);
            assertEquals("Note " + type, saved.b);
            assertTrue(new File(saved.d).isFile());

            View page = type == 1 ? new mj4(app) : new sj4(app);
            // Rows exist only after layout, so layOut measures the page first to make the
            // RecyclerView create them.
            RecyclerView slots = layOut(page).findViewById(R.id.recyclerView);
            click(slots, 0);
            assertEquals(note, shadowOf(app).getNextStartedActivity().getComponent());
            // Slot 1 holds no shortcut; tapping it opens the settings screen of the same type.
            click(slots, 1);
            Intent settings = shadowOf(app).getNextStartedActivity();
            assertEquals(ShortcutEdgeActivity.class.getName(), settings.getComponent().getClassName());
            assertEquals(type, settings.getIntExtra("SHORTCUT_TYPE", 0));
        }
    }

    @Test
    public void fourthShortcutNeedsTheFullVersion() {
        ArrayList<cj4> slots = t64.a(app, prefs);
        for (int i = 0; i < 3; i++) {
            // Filling the first three slots makes index 3 the next free slot.
            slots.set(i, new cj4(150 + i, "Note " + i, "com.example.notes", "", "0", null, new Intent().setComponent(note)));
        }
        t64.i(slots, app, prefs);
        ShortcutEdgeActivity screen = open(1);

        click(screen.chooseRecycler, 0);
        // Without the purchase nothing is started; the upgrade text appears once the posted work
        // runs.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.upgrade_support)));

        PurchaseState.paid = true;
        click(screen.chooseRecycler, 0);
        assertEquals(maker, shadowOf(screen).getNextStartedActivityForResult().intent.getComponent());
        // pendingIndex marks the slot the creator's result will fill: the fourth, at index 3.
        assertEquals(3, screen.pendingIndex);
    }

    @Test
    public void clearingASlotDeletesItsIconFile() {
        ShortcutEdgeActivity screen = open(1);
        addShortcut(screen, "Note");
        File icon = new File(t64.a(app, prefs).get(0).d);
        assertTrue(icon.isFile());

        // Tapping a filled slot in the selected list clears it.
        click(screen.selectedRecycler, 0);
        assertFalse(icon.exists());
        // The slot stays in the list with an empty name instead of being removed.
        assertEquals("", t64.a(app, prefs).get(0).b);
    }

    @Test
    public void whatsAppEntrySavedInItsScreenShowsOnItsPage() {
        Intent intent = new Intent(app, WhatsAppEdgeActivity.class).putExtra("WHATSAPP_TYPE", 2);
        WhatsAppEdgeActivity screen = Robolectric.buildActivity(WhatsAppEdgeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.tv_nodata_x.getVisibility());

        // On the type-2 screen the first creator row is whatsApp.
        click(screen.recyclerView, 0);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(whatsApp, request.getComponent());
        Intent result = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, "Anna")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent().setComponent(chat));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);

        // A newly built page reads the saved entry and shows the name the creator returned.
        assertTrue(shows(layOut(new zn4(app)), "Anna"));

        screen.enable_yo_whatsapp.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, l04.a(prefs, "ENABLE_WHATSAPP_TYPE", 0));
        assertEquals(View.VISIBLE, screen.tv_nodata_x.getVisibility());
    }

    @Test
    public void draggedSlotIsSavedInItsNewPlace() {
        ShortcutEdgeActivity screen = open(1);
        addShortcut(screen, "Note");
        // The adapter's move is saved at once, with no further call. The emptied slot 0 also gets
        // 0 in field a.
        screen.selectedAdapter.onMoveItem(0, 2);
        ArrayList<cj4> saved = t64.a(app, prefs);
        assertEquals("Note", saved.get(2).b);
        assertEquals("", saved.get(0).b);
        assertEquals(0, saved.get(0).a);
    }

    @Test
    public void oneLineSwitchReachesThePageAndTitleOpensItsList() {
        ShortcutEdgeActivity screen = open(1);
        // The page is built before the switch flips, so the check below shows the change reaches a
        // page that already exists.
        mj4 page = new mj4(app);
        screen.sw_enable_one_line.setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, l04.a(prefs, "SHORTCUTS_EDGE_ONE_LINE_1", 0));
        assertEquals(1, ((GridLayoutManager) page.q.getLayoutManager()).getSpanCount());

        screen.tv_change_title.performClick();
        assertEquals(4, shadowOf(screen).getNextStartedActivity().getIntExtra("BUNDLE_CHANGE_TITLE_TYPE", 0));
    }

    @Test
    public void callShortcutWithoutThePhonePermissionAsksForIt() {
        ArrayList<cj4> slots = t64.b(app, prefs);
        // An ACTION_CALL intent needs the phone permission, which installApps never grants.
        slots.set(0, new cj4(150, "Call Anna", "com.android.phone", "", "0", null, new Intent(Intent.ACTION_CALL, Uri.parse("tel:123"))));
        t64.j(slots, app, prefs);
        // With activity checking on, starting an intent that no installed activity handles throws
        // instead of being recorded.
        shadowOf(app).checkActivities(true);

        click(layOut(new sj4(app)).findViewById(R.id.recyclerView), 0);
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivityRequestPermission.class.getName(), ask.getComponent().getClassName());
        assertEquals(5, ask.getIntExtra("BUNDLE_ID_DIALOG", 0));
    }

    /**
     * Idles the looper so the screen's start-up work is done before the test uses it.
     */
    private ShortcutEdgeActivity open(int type) {
        Intent intent = new Intent(app, ShortcutEdgeActivity.class).putExtra("SHORTCUT_TYPE", type);
        ShortcutEdgeActivity screen = Robolectric.buildActivity(ShortcutEdgeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Taps the first shortcut creator and answers as it does: a name, an intent and an icon.
     */
    private void addShortcut(ShortcutEdgeActivity screen, String name) {
        click(screen.chooseRecycler, 0);
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(maker, request.getComponent());
        Intent result = new Intent().putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent().setComponent(note))
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // receiveResult delivers the creator's answer to the screen as the system would, and the
        // idle that follows lets the screen save the slot.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so pending list updates land. It then measures and lays out at exactly 1080 by
     * 1920 so the RecyclerView binds its rows.
     */
    private static View layOut(View page) {
        shadowOf(Looper.getMainLooper()).idle();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        return page;
    }

    private static void click(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // This returns null for a row that has not been laid out, so the assertion fails with a
        // clear message before itemView is used.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
    }

    /**
     * Searches depth-first for a TextView containing the text. A match counts if it is shown or at
     * least has a parent, because a page in no window never reports isShown.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view.isShown() || view.getParent() != null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

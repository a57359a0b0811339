/*
 * Tests the apps edges: the recent-apps page, the apps edge pages and their settings screen,
 * folder creation and editing, and the choice of folder icon and icon pack. setUp runs AsyncTasks
 * inline and installs three launcher apps, Alpha, Beta and Gamma. show places a page in a
 * throwaway activity and drains the looper, tap clicks an adapter position between idles, and
 * useBeta feeds AccessibilityActionService a window event so that test.beta becomes a recent app.
 * Saved lists are read back through t64 with prefs to check what each screen stored.
 */
package selsalor.edgeview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannedString;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.AppsEdgeView;
import com.google.android.gms.dynamic.EdgeViewLayout;
import com.google.android.gms.dynamic.gg4;
import com.google.android.gms.dynamic.ja4;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.la4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.t94;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.OtherSettingsActivity;
import com.tools.vietbm.peopledge.control.MyApplication;
import com.tools.vietbm.peopledge.service.AccessibilityActionService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selsalor.edgeview.appsedge.activity.AppsEdgeActivity;
import selsalor.edgeview.appsedge.activity.NewFolderAppsActivity;
import selsalor.edgeview.appsedge.activity.UnlockActivity;

public class AppsEdgeTest extends AppTestBase {
    Application app;
    q34 prefs;

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        app = RuntimeEnvironment.getApplication();
        prefs = t64.d(app);
        for (String name : new String[]{"Alpha", "Beta", "Gamma"}) {
            ComponentName main = new ComponentName("test." + name.toLowerCase(), "test.Main");
            // Each package gets the MAIN plus LAUNCHER filter, so it is listed among launchable
            // apps under its plain label.
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main).nonLocalizedLabel = name;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    /** Shows a page in a screen, as the edge does, and lets its loads finish. */
    static <T extends View> T show(T page) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
        ShadowLooper.idleMainLooper();
        return page;
    }

    static void tap(RecyclerView list, int position) {
        // Idling first lets the adapter bind the row, since findViewHolderForAdapterPosition
        // returns null for a position that is not laid out; idling after runs what the click
        // posts.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects field d of each entry, which the tests compare with package names.
     */
    static List<String> packages(ArrayList<t94> apps) {
        List<String> names = new ArrayList<>();
        for (t94 app : apps) names.add(app.d);
        return names;
    }

    /** Beta comes to the front while the accessibility service records the recent apps. */
    void useBeta() {
        AccessibilityActionService service = Robolectric.buildService(AccessibilityActionService.class).create().get();
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName("test.beta");
        event.setClassName("test.Main");
        service.onAccessibilityEvent(event);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void recentAppTappedIsLaunchedAndClosesTheEdge() {
        gg4 page = show(new gg4(app));
        assertEquals(View.VISIBLE, page.permissionRootView.getVisibility());
        // Before this setting is written the page shows its permission view. Once the service is
        // listed as enabled and Beta is used, that view must be hidden.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, AccessibilityActionService.class).flattenToString());
        useBeta();
        assertEquals(View.GONE, page.permissionRootView.getVisibility());

        // Tapping the only recent entry starts test.beta, and the last broadcast must be the
        // request to remove the edge view.
        tap(page.recyclerView, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("test.beta", started.getComponent().getPackageName());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("ACTION_REMOVE_EDGE_VIEW", sent.get(sent.size() - 1).getAction());

        // EdgeViewLayout must show the same recent list, with Beta at position 0.
        EdgeViewLayout left = show(new EdgeViewLayout(app));
        tap(left.recyclerView, 0);
        assertEquals("test.beta", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void theAddButtonSwitchOfOtherSettingsHidesTheRecentPlus() {
        OtherSettingsActivity settings = Robolectric.buildActivity(OtherSettingsActivity.class).setup().get();
        ((SwitchCompat) settings.findViewById(R.id.sw_remove_add_btn)).setChecked(true);
        // The switch is checked before the page is created, so the new page's adapter must already
        // read the setting, and its f is true.
        assertTrue(show(new gg4(app)).adapter.f);
    }

    @Test
    public void lockedScreenLaunchesThroughUnlockActivity() {
        useBeta();
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        gg4 page = show(new gg4(app));
        // With the keyguard locked, the tap must start UnlockActivity instead of the app. Given
        // that intent, UnlockActivity must launch test.beta within two seconds of idle time.
        tap(page.recyclerView, 0);
        Intent unlock = shadowOf(app).getNextStartedActivity();
        assertEquals(UnlockActivity.class.getName(), unlock.getComponent().getClassName());

        Robolectric.buildActivity(UnlockActivity.class, unlock).setup();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("test.beta", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** Opens the apps edge 2 settings and lets both its grids load. */
    AppsEdgeActivity openSettings() {
        Intent intent = new Intent(app, AppsEdgeActivity.class).putExtra("APP_TYPE", 2);
        AppsEdgeActivity screen = Robolectric.buildActivity(AppsEdgeActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    @Test
    public void deniedStoragePermissionIsNotAskedAgain() {
        Intent intent = new Intent(app, AppsEdgeActivity.class).putExtra("APP_TYPE", 2);
        ActivityController<AppsEdgeActivity> controller = Robolectric.buildActivity(AppsEdgeActivity.class, intent).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        // setup asks for storage with code 2876 and also starts an activity. That activity is
        // cancelled and the screen resumed, and the last request must still be the same object, so
        // no second request was made.
        assertEquals(2876, asked.requestCode);
        Intent request = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause();
        shadowOf(controller.get()).receiveResult(request, Activity.RESULT_CANCELED, null);
        controller.resume();
        assertSame(asked, shadowOf(controller.get()).getLastRequestedPermission());
    }

    @Test
    public void appsAndFolderChosenInSettingsShowAndOpenInTheEdge() {
        AppsEdgeActivity screen = openSettings();
        // Choices are loaded with Alpha first; tapping it stores test.alpha in the first slot of
        // the saved list.
        assertEquals("Alpha", screen.chooseApps.get(0).b);
        tap(screen.chooseRecycler, 0);
        assertEquals("test.alpha", t64.e(app, prefs).get(0).d);

        // Add folder starts NewFolderAppsActivity. Choosing its first app, naming the folder Work
        // and saving must finish that screen.
        screen.findViewById(R.id.tv_add_folder).performClick();
        Intent folderIntent = shadowOf(app).getNextStartedActivity();
        NewFolderAppsActivity folder = Robolectric.buildActivity(NewFolderAppsActivity.class, folderIntent).setup().get();
        ShadowLooper.idleMainLooper();
        tap(folder.chooseAppsView, 0);
        folder.edt_folder_name.setText("Work");
        shadowOf(folder).clickMenuItem(R.id.action_save);
        ShadowLooper.idleMainLooper();
        assertTrue(folder.isFinishing());

        // The saved list now holds Alpha, then the Work folder, then an entry with an empty d in
        // the third slot.
        ArrayList<t94> saved = t64.e(app, prefs);
        assertEquals("Work", saved.get(1).b);
        assertEquals("", saved.get(2).d);
        AppsEdgeView page = show(new AppsEdgeView(app));
        // The page shows the two filled entries plus 16 more items. Tapping position 1 opens the
        // folder view titled Work, and its first app starts test.alpha.
        assertEquals(2 + 16, page.recyclerView.getAdapter().getItemCount());
        tap(page.recyclerView, 1);
        assertEquals(View.VISIBLE, page.folderView.getVisibility());
        assertEquals("Work", ((TextView) page.folderView.findViewById(R.id.tv_folder_name)).getText().toString());
        tap(page.folderView.recyclerView, 0);
        assertEquals("test.alpha", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        // la4 opens the same folder at position 1, and a click on info_contain must hide it again.
        la4 left = show(new la4(app));
        tap(left.recyclerView, 1);
        assertEquals(View.VISIBLE, left.folderView.getVisibility());
        left.findViewById(R.id.info_contain).performClick();
        assertEquals(View.GONE, left.folderView.getVisibility());
    }

    @Test
    public void appsEdgeOneShowsListOneAndAnEmptySlotOpensItsSettings() {
        // Apps edge one holds only Gamma, yet its page has 18 items. Tapping position 1 opens
        // AppsEdgeActivity with APP_TYPE 1 instead of launching anything.
        ArrayList<t94> one = new ArrayList<>();
        one.add(new t94("test.gamma", "Gamma", null));
        t64.a(one, app, prefs);
        ja4 page = show(new ja4(app));
        assertEquals(18, page.adapter.getItemCount());
        tap(page.recyclerView, 1);
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(AppsEdgeActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(1, settings.getIntExtra("APP_TYPE", 0));
    }

    @Test
    public void oneLineSwitchTurnsTheEdgeIntoOneColumn() {
        // The page is shown before the switch is flipped, so its grid must drop to one span while
        // it is already on screen; the setting is stored under APPS_EDGE_ONE_LINE_2.
        AppsEdgeView page = show(new AppsEdgeView(app));
        AppsEdgeActivity screen = openSettings();
        screen.sw_enable_one_line.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, l04.a(prefs, "APPS_EDGE_ONE_LINE_2", 0));
        assertEquals(1, ((GridLayoutManager) page.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void changeTitleOpensTheTitlesOfAppsEdgeTwo() {
        openSettings().tv_change_title.performClick();
        Intent titles = shadowOf(app).getNextStartedActivity();
        assertEquals("selsalor.edgeview.changetitle.activity.ActivityChangeTitle", titles.getComponent().getClassName());
        // Settings opened with APP_TYPE 2 start the title screen with BUNDLE_CHANGE_TITLE_TYPE 1.
        assertEquals(1, titles.getIntExtra("BUNDLE_CHANGE_TITLE_TYPE", -1));
    }

    @Test
    public void pickedImageBecomesTheFolderIcon() {
        AppsEdgeActivity screen = openSettings();
        screen.change_ficon_group.performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri image = Uri.parse("content://test.images/1");
        // The content Uri is backed by a three-byte stream. A file of length 3 at FOLDER_ICON_PATH
        // proves the image was copied there, and the selected adapter must hold the same path.
        shadowOf(app.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        String path = l04.a(prefs, "FOLDER_ICON_PATH", "");
        assertEquals(3, new File(path).length());
        assertEquals(path, screen.selectedAdapter.k);
    }

    @Test
    public void chosenIconPackIsSaved() {
        ComponentName pack = new ComponentName("test.pack", "test.Theme");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        // An activity answering org.adw.launcher.THEMES shows up as an icon pack, making two
        // spinner entries. Selecting the second must store its package both in prefs and in
        // MyApplication.barIconPack.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        AppsEdgeActivity screen = openSettings();
        assertEquals(2, screen.iconPacks.getAdapter().getCount());
        screen.iconPacks.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals("test.pack", l04.a(prefs, "BAR_ICON_PACK", "DEFAULT"));
        assertEquals("test.pack", MyApplication.barIconPack);
    }

    @Test
    public void eighteenFilledSlotsRefuseAnotherApp() {
        ArrayList<t94> full = new ArrayList<>();
        // With all eighteen slots filled, a tap on a choice must show the limit toast and leave
        // the list of choices the same size.
        for (int i = 0; i < 18; i++) full.add(new t94("test.other" + i, "Other " + i, null));
        t64.b(full, app, prefs);
        AppsEdgeActivity screen = openSettings();
        int choices = screen.chooseApps.size();
        tap(screen.chooseRecycler, 0);
        assertEquals("You can add at most 18 items", ShadowToast.getTextOfLatestToast());
        assertEquals(choices, screen.chooseApps.size());
    }

    @Test
    public void tappedSlotGoesBackToTheChoices() {
        ArrayList<t94> one = new ArrayList<>();
        one.add(new t94("test.alpha", "Alpha", null));
        // Alpha is saved with e set to test.Main and, while it sits in a slot, is absent from the
        // choices. Tapping the slot empties it and returns Alpha to the choices.
        one.get(0).e = "test.Main";
        t64.b(one, app, prefs);
        AppsEdgeActivity screen = openSettings();
        assertFalse(packages(screen.chooseApps).contains("test.alpha"));
        tap(screen.selectedRecycler, 0);
        assertEquals("", t64.e(app, prefs).get(0).d);
        assertTrue(packages(screen.chooseApps).contains("test.alpha"));
    }

    @Test
    public void renamedFolderIsSaved() {
        // A saved entry keyed appsedge_folder_1 opens NewFolderAppsActivity showing the name Old
        // when tapped.
        t94 folder = new t94("appsedge_folder_1", "Old", null);
        ArrayList<t94> one = new ArrayList<>();
        one.add(folder);
        t64.b(one, app, prefs);
        AppsEdgeActivity screen = openSettings();
        tap(screen.selectedRecycler, 0);
        Intent edit = shadowOf(app).getNextStartedActivity();
        ActivityController<NewFolderAppsActivity> editor = Robolectric.buildActivity(NewFolderAppsActivity.class, edit).setup();
        assertEquals("Old", editor.get().edt_folder_name.getText().toString());
        editor.get().edt_folder_name.setText("New");
        // The new name is typed but save is never pressed, so it must be stored by the time the
        // editor is paused, stopped and destroyed.
        editor.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertEquals("New", t64.e(app, prefs).get(0).b);
    }

    @Test
    public void dragReorderIsSaved() {
        ArrayList<t94> two = new ArrayList<>();
        two.add(new t94("test.alpha", "Alpha", null));
        two.add(new t94("test.beta", "Beta", null));
        t64.b(two, app, prefs);
        AppsEdgeActivity screen = openSettings();
        // Moving slot 0 to 1 swaps the first two entries, and the new order must already be
        // stored.
        screen.selectedAdapter.onMoveItem(0, 1);
        assertEquals(List.of("test.beta", "test.alpha"), packages(t64.e(app, prefs)).subList(0, 2));
    }

    NewFolderAppsActivity newFolder(String key) {
        // SAVE_LABEL is the key under which the folder's apps are later read back with t64.a.
        Intent intent = new Intent(app, NewFolderAppsActivity.class).putExtra("SAVE_LABEL", key);
        NewFolderAppsActivity folder = Robolectric.buildActivity(NewFolderAppsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return folder;
    }

    @Test
    public void appTakenIntoOneFolderStaysChoosableForTheNext() {
        openSettings();
        // Alpha taken into folder 1 is stored under that key, yet it must still be offered when
        // folder 2 is opened.
        tap(newFolder("appsedge_folder_1").chooseAppsView, 0);
        assertEquals("test.alpha", t64.a(app, prefs, "appsedge_folder_1").get(0).d);
        assertTrue(packages(newFolder("appsedge_folder_2").chooseApps).contains("test.alpha"));
    }

    @Test
    public void iconPackWithAStyledLabelIsListedAndOpensTheNewFolderScreen() {
        ComponentName pack = new ComponentName("test.pack", "test.Theme");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(pack);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(pack, new IntentFilter("org.adw.launcher.THEMES"));
        // The pack's label is a SpannedString. The pack must still be listed, and the new folder
        // screen must still load its apps.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("test.pack").applicationInfo.nonLocalizedLabel = new SpannedString("Pack");
        assertEquals(2, openSettings().iconPacks.getAdapter().getCount());
        assertTrue(packages(newFolder("appsedge_folder_1").chooseApps).contains("test.alpha"));
    }

    @Test
    public void emptyFolderNameIsRefused() {
        NewFolderAppsActivity folder = newFolder("appsedge_folder_1");
        // Saving with no name must show the enter_link_not_null message and keep the screen open.
        shadowOf(folder).clickMenuItem(R.id.action_save);
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.enter_link_not_null), ShadowToast.getTextOfLatestToast());
        assertFalse(folder.isFinishing());
    }
}

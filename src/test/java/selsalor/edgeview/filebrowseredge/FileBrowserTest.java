/*
 * Tests the file browser edge on Robolectric's external storage. The yc4 page lists a folder and
 * moves into subfolders, tracking the current one in l04.a. FileBrowserActionView copies or moves
 * a file into the folder it shows, and FileBrowserActionDetailView deletes a file or shows its
 * details. DialogActivityCustom takes typed names for new folders and renames. Results are checked
 * on disk and through broadcast actions such as ACTION_UPDATE_LOAD_DIR.
 */
package selsalor.edgeview.filebrowseredge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.yc4;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityCustom;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.List;

import selsalor.edgeview.filebrowseredge.view.FileBrowserActionDetailView;
import selsalor.edgeview.filebrowseredge.view.FileBrowserActionView;

public class FileBrowserTest extends AppTestBase {
    Application app;
    File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        // Running AsyncTasks inline makes directory loads and file operations finish inside the
        // click or idle that starts them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void pageListsTheFolderEntersASubfolderAndShowsNoFileWhenEmpty() {
        // mkdirs creates both Docs and the empty folder Docs/Empty inside it.
        assertTrue(new File(root, "Docs/Empty").mkdirs());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        yc4 page = new yc4(app);
        ShadowLooper.idleMainLooper();
        // After the first load, view x is hidden.
        assertEquals(View.GONE, page.x.getVisibility());

        tapRow(page, "Docs");
        // Entering Docs sets the current folder l04.a. Entering Empty then leaves no rows and
        // shows view u.
        assertEquals(new File(root, "Docs"), l04.a);
        tapRow(page, "Empty");
        assertEquals(0, page.t.getItemCount());
        assertEquals(View.VISIBLE, page.u.getVisibility());

        // Dialog 1, given the current folder, creates New inside it, so the list gains a row and u
        // is hidden again.
        typeInDialog(1, l04.a.getAbsolutePath(), "New");
        assertEquals(1, page.t.getItemCount());
        assertEquals(View.GONE, page.u.getVisibility());
    }

    @Test
    public void copyAndMoveThroughThePickerPutTheFileInTheChosenFolder() throws Exception {
        File target = new File(root, "Target");
        assertTrue(target.mkdirs());
        File copied = new File(root, "c.txt");
        File moved = new File(root, "m.txt");
        assertTrue(copied.createNewFile() && moved.createNewFile());

        FileBrowserActionView picker = new FileBrowserActionView(app);
        // The picker shows Target. On action_done, mode 1 copies the given file into it and mode 2
        // moves the file.
        picker.loadDirectory(target);
        ShadowLooper.idleMainLooper();
        picker.setMode(copied.getAbsolutePath(), 1);
        picker.findViewById(R.id.action_done).performClick();
        picker.setMode(moved.getAbsolutePath(), 2);
        picker.findViewById(R.id.action_done).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(copied.exists() && new File(target, "c.txt").exists());
        assertTrue(!moved.exists() && new File(target, "m.txt").exists());
        // The copy or move must broadcast ACTION_UPDATE_LOAD_DIR so that open lists reload.
        assertTrue(actions().contains("ACTION_UPDATE_LOAD_DIR"));
    }

    void tapRow(yc4 page, String name) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Rows exist only after measure and layout, and a 480 by 800 area fits the few rows here.
        // Rows are matched by their file_name text, and a name not found fails with an
        // AssertionError.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void deleteThroughTheDetailViewRemovesTheFileAndReloads() throws Exception {
        File file = new File(root, "old.txt");
        assertTrue(file.createNewFile());
        FileBrowserActionDetailView view = new FileBrowserActionDetailView(app);
        // In mode 2, clicking detail_action_done deletes the file.
        view.setData(file.getAbsolutePath(), 2);
        view.findViewById(R.id.detail_action_done).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(file.exists());
        assertTrue(actions().contains("ACTION_UPDATE_LOAD_DIR"));
    }

    @Test
    public void detailModeShowsTheSizeAndKeepsTheFile() throws Exception {
        File file = new File(root, "kept.txt");
        // 1536 zero bytes display as 1.5 KB, since 1536 / 1024 = 1.5.
        java.nio.file.Files.write(file.toPath(), new byte[1536]);
        FileBrowserActionDetailView view = new FileBrowserActionDetailView(app);
        view.setData(file.getAbsolutePath(), 1);
        ShadowLooper.idleMainLooper();
        view.findViewById(R.id.detail_action_done).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(view.detailText.getText().toString().contains("1.5 KB"));
        assertTrue(file.exists());
        // Mode 1 only shows details: done keeps the file, and the last broadcast is
        // ACTION_HIDE_VIEW_BR_ACTION.
        assertEquals("ACTION_HIDE_VIEW_BR_ACTION", actions().get(actions().size() - 1));
    }

    @Test
    public void renameAndNewFolderGoThroughTheTextDialog() throws Exception {
        File file = new File(root, "a.txt");
        assertTrue(file.createNewFile());
        // Dialog 2 renames the file at the given path to b.txt in the same folder; dialog 1
        // creates the folder Photos under root.
        typeInDialog(2, file.getAbsolutePath(), "b.txt");
        typeInDialog(1, root.getAbsolutePath(), "Photos");

        assertFalse(file.exists());
        assertTrue(new File(root, "b.txt").isFile());
        assertTrue(new File(root, "Photos").isDirectory());
        assertTrue(actions().contains("ACTION_UPDATE_LOAD_DIR"));
    }

    void typeInDialog(int id, String path, String text) {
        // Launches the dialog activity the way the app does. The id chooses the action, the path
        // goes in BUNDLE_CONTAIN_DIALOG, and the typed text is confirmed with the positive button.
        Intent intent = new Intent(app, DialogActivityCustom.class).putExtra("BUNDLE_ID_DIALOG", id)
                .putExtra("BUNDLE_TITLE_DIALOG", "title").putExtra("BUNDLE_CONTAIN_DIALOG", path);
        Robolectric.buildActivity(DialogActivityCustom.class, intent).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_input)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    List<String> actions() {
        List<String> actions = new java.util.ArrayList<>();
        // Lists the action of every broadcast the application sent, in send order, so tests can
        // check what was sent last.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }
}

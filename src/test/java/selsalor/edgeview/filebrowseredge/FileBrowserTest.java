package selsalor.edgeview.filebrowseredge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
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

public class FileBrowserTest extends AppTestBase {
    Application app;
    File root;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        root = Environment.getExternalStorageDirectory();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void deleteThroughTheDetailViewRemovesTheFileAndReloads() throws Exception {
        File file = new File(root, "old.txt");
        assertTrue(file.createNewFile());
        FileBrowserActionDetailView view = new FileBrowserActionDetailView(app);
        view.setData(file.getAbsolutePath(), 2);
        view.findViewById(R.id.detail_action_done).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(file.exists());
        assertTrue(actions().contains("ACTION_UPDATE_LOAD_DIR"));
    }

    @Test
    public void detailModeShowsTheSizeAndKeepsTheFile() throws Exception {
        File file = new File(root, "kept.txt");
        java.nio.file.Files.write(file.toPath(), new byte[1536]);
        FileBrowserActionDetailView view = new FileBrowserActionDetailView(app);
        view.setData(file.getAbsolutePath(), 1);
        ShadowLooper.idleMainLooper();
        view.findViewById(R.id.detail_action_done).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(view.detailText.getText().toString().contains("1.5 KB"));
        assertTrue(file.exists());
        assertEquals("ACTION_HIDE_VIEW_BR_ACTION", actions().get(actions().size() - 1));
    }

    @Test
    public void renameAndNewFolderGoThroughTheTextDialog() throws Exception {
        File file = new File(root, "a.txt");
        assertTrue(file.createNewFile());
        typeInDialog(2, file.getAbsolutePath(), "b.txt");
        typeInDialog(1, root.getAbsolutePath(), "Photos");

        assertFalse(file.exists());
        assertTrue(new File(root, "b.txt").isFile());
        assertTrue(new File(root, "Photos").isDirectory());
        assertTrue(actions().contains("ACTION_UPDATE_LOAD_DIR"));
    }

    void typeInDialog(int id, String path, String text) {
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
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        return actions;
    }
}

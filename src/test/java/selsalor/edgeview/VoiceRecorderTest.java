/*
 * Tests the voice recorder. RecordEdgeView records to a numbered WAV under external storage and
 * saves a row through AppDataBase's recording DAO. PlayListActivity lists those rows, plays one
 * with MediaPlayer, and renames or deletes it through dialogs. The database is a static singleton,
 * so it is closed and cleared after each test to keep rows from carrying over. Saving and loading
 * run off the main thread, so checks wait through waitFor.
 */
package selsalor.edgeview;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.dynamic.vg4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import selsalor.edgeview.recorder.activities.PlayListActivity;
import selsalor.edgeview.recorder.db.AppDataBase;
import selsalor.edgeview.recorder.view.RecordEdgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoiceRecorderTest extends AppTestBase {
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Closing and nulling the static instance makes the next test's getInstance start fresh
        // instead of reusing this test's database.
        if (AppDataBase.instance != null) {
            AppDataBase.instance.close();
        }
        AppDataBase.instance = null;
    }

    /**
     * Polls up to 300 times, idling the main looper and sleeping 10 ms each round, for about 3 s
     * at most. The final assertion fails the test if the condition never held.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Reads every saved recording through DAO method a; each check below inspects this list.
     */
    List<vg4> rows() {
        return AppDataBase.getInstance(app).getRecordingDao().a();
    }

    @Test
    public void recordingIsSavedListedRenamedAndDeleted() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        RecordEdgeView page = new RecordEdgeView(app);
        assertEquals(View.GONE, page.rq_root_view.getVisibility());
        page.recordButton.performClick();
        // A real 100 ms sleep so that some time passes between start and stop.
        Thread.sleep(100);
        page.stopButton.performClick();
        waitFor(() -> rows().size() == 1);
        vg4 saved = rows().get(0);
        // The first free name is AudioRecord_1.wav. 44 bytes is the size of a standard WAV header,
        // so even a very short take must have at least its header written.
        assertEquals("AudioRecord_1.wav", saved.c);
        File wav = new File(saved.d);
        assertTrue(wav.getPath().endsWith("/Edge Screen S9/AudioRecorder/AudioRecord_1.wav"));
        assertTrue(wav.length() >= 44);

        // ShadowMediaPlayer can only prepare a path that has media info registered; here that is
        // 1000 ms of duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        waitFor(() -> recycler.getChildCount() == 1);
        View row = recycler.getChildAt(0);
        row.performClick();
        assertTrue(list.mediaPlayer.isPlaying());

        // A long press opens an options list. Item 0 leads to the rename dialog, and the typed
        // new_name gets .wav appended, so talk becomes talk.wav.
        row.performLongClick();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        options.getListView().performItemClick(null, 0, 0);
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.new_name)).setText("talk");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "talk.wav".equals(rows().get(0).c));
        // The rename moves the file on disk: the old path is gone and the row's new path exists.
        assertFalse(wav.exists());
        assertTrue(new File(rows().get(0).d).exists());

        // Item 1 of the options list asks to delete, and the next dialog's positive button
        // confirms. The empty label shows once no rows remain.
        recycler.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows().isEmpty());
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_list_label).getVisibility());
    }

    @Test
    public void playersAreReleasedWhenReplacedAndWhenTheListCloses() throws Exception {
        // An empty file is enough, because playback comes from the registered media info.
        File wav = new File(app.getFilesDir(), "talk.wav");
        wav.createNewFile();
        vg4 item = new vg4();
        item.c = wav.getName();
        item.d = wav.getPath();
        // The row is inserted directly through DAO method a(item), with no recording made.
        AppDataBase.getInstance(app).getRecordingDao().a(item);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<PlayListActivity> controller = Robolectric.buildActivity(PlayListActivity.class).setup();
        RecyclerView recycler = controller.get().findViewById(R.id.recyclerView);
        waitFor(() -> recycler.getChildCount() == 1);
        // A player exists before any tap. The tap replaces it, and the old player must reach END,
        // which the shadow enters on release().
        MediaPlayer first = controller.get().mediaPlayer;
        recycler.getChildAt(0).performClick();
        MediaPlayer playing = controller.get().mediaPlayer;
        assertTrue(playing.isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        // Taking the activity through pause, stop and destroy must release the playing player as
        // well.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void pausedTimeIsLeftOutAndTheNextFreeNameIsTaken() throws Exception {
        // Creating AudioRecord_1.wav in advance makes the recorder take the next free number, 2.
        File taken = new File(Environment.getExternalStorageDirectory(), "Edge Screen S9/AudioRecorder/AudioRecord_1.wav");
        taken.getParentFile().mkdirs();
        taken.createNewFile();
        RecordEdgeView page = new RecordEdgeView(app);
        page.recordButton.performClick();
        // Looper time runs 1000 ms recording, 1000 ms paused, then 500 ms recording. The saved
        // duration e should therefore be 1500 ms, with 200 ms of tolerance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        page.pauseResumeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        page.pauseResumeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        page.stopButton.performClick();
        waitFor(() -> rows().size() == 1);
        assertEquals("AudioRecord_2.wav", rows().get(0).c);
        assertEquals(1500, rows().get(0).e, 200);
    }
}

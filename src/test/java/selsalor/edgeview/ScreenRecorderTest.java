/*
 * Robolectric tests that drive the screen recorder end to end. A tap on the edge panel's record
 * button closes the panel and opens a consent activity. That activity's simulated result goes to
 * RecorderService as a start intent, and the panel's pause and stop buttons then send more service
 * intents. A second path checks that the frame rate, width list and save folder chosen on the
 * settings screen are what RecorderService reads when it starts. Robolectric records started
 * activities and services instead of running them, so each test pops and delivers those intents by
 * hand, in order.
 */
package selsalor.edgeview;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.preference.ListPreference;
import android.widget.ListAdapter;

import com.google.android.gms.dynamic.ci4;
import com.tools.vietbm.peopledge.AppTestBase;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.RequestMediaProjectionActivity;
import com.tools.vietbm.peopledge.service.EdgeService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.util.Collections;

import selsalor.edgeview.screenrecorder.activity.RecordScreenActivity;
import selsalor.edgeview.screenrecorder.folderpicker.FolderChooser;
import selsalor.edgeview.screenrecorder.service.RecorderService;
import selsalor.edgeview.screenrecorder.view.ScreenRecordEdgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreenRecorderTest extends AppTestBase {
    /**
     * One shared application whose shadow collects granted permissions and the intents of every
     * started activity and service; the tests pop these in the order they were sent.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void consentAfterThePanelClosedStartsTheRecorderServiceWhichPausesAndStops() {
        // Storage and audio permissions are granted up front so that no runtime permission request
        // interrupts the record flow.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        EdgeService edge = Robolectric.buildService(EdgeService.class).create().get();
        edge.showEdgeView();
        // The cast fails if the view built for this key is not the screen-record page.
        ScreenRecordEdgeView page = (ScreenRecordEdgeView) edge.edgeView.createEdgeView("MEGAVIETBM_MEDIA_EDGE");
        page.recordButton.performClick();
        // Idling runs the work the click posted; afterwards the host's edgeView must be null, so
        // the panel is closed before the consent screen opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(edge.edgeView);
        // getNextStartedActivity removes the intent from the queue, so each launch is seen only
        // once.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals("request_screen_record", request.getAction());

        // The consent activity is built from the captured intent, so it sees the same action the
        // click sent.
        Activity consentScreen = Robolectric.buildActivity(RequestMediaProjectionActivity.class, request).setup().get();
        Intent consent = new Intent();
        Bundle token = new Bundle();
        // The result carries a Binder under the media projection extra key; a later assertion
        // checks that this same Binder object reaches the start intent.
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        consent.putExtras(token);
        // Pops the activity the consent screen launched and answers it with RESULT_OK and the
        // token, as if the user had accepted.
        shadowOf(consentScreen).receiveResult(shadowOf(consentScreen).getNextStartedActivity(), Activity.RESULT_OK, consent);
        shadowOf(Looper.getMainLooper()).idle();

        // The forwarded start intent must carry the result code and the original result intent as
        // recorder_intent_data. Binder does not override equals, so the check compares object
        // identity.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("exampledev.services.action.startrecording", start.getAction());
        assertEquals(Activity.RESULT_OK, start.getIntExtra("recorder_intent_result", 0));
        assertEquals(consent.getExtras().getBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION"),
                ((Intent) start.getParcelableExtra("recorder_intent_data")).getExtras().getBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION"));

        // startCommand(0, 1) delivers the start intent with start id 1. The later commands use ids
        // 2 and 3 on the same service instance.
        ServiceController<RecorderService> service = Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(service.get().recorder).getState());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, RecorderService.class);
        // RecorderService is listed as running in the shadow ActivityManager before the pause and
        // stop clicks, so any running-service lookup the panel makes will find it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        page.pauseResumeButton.performClick();
        Intent pause = shadowOf(app).getNextStartedService();
        assertEquals("exampledev.services.action.pauserecording", pause.getAction());
        // withIntent swaps the controller's intent, so the same service instance receives the
        // pause command.
        service.withIntent(pause).startCommand(0, 2);

        page.stopButton.performClick();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        // After stop, the service must have called stopSelf and dropped its recorder reference.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(service.get().recorder);
    }

    @Test
    public void theSecondAudioChoiceAsksForTheMicrophoneUnderItsOwnCode() {
        // Only storage is granted, which leaves RECORD_AUDIO missing. Choosing the second audio
        // option must then send a runtime request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecordScreenActivity screen = Robolectric.buildActivity(RecordScreenActivity.class).setup().get();
        ci4 settings = (ci4) screen.permissionListener;
        settings.d.setValue("2");
        // The value is stored even while the permission is still missing.
        assertEquals("2", settings.d.getValue());
        // The request must use exactly code 1008, so its result can be told apart from the
        // screen's other permission requests.
        assertEquals(1008, shadowOf(screen).getLastRequestedPermission().requestCode);
    }

    @Test
    public void settingsChosenOnTheSettingsScreenReachTheRecorder() {
        RecordScreenActivity screen = Robolectric.buildActivity(RecordScreenActivity.class).setup().get();
        ci4 settings = (ci4) screen.permissionListener;
        // The key is read through the string resource. The summary follows the stored value: 30
        // before setValue and 60 after it.
        ListPreference fps = (ListPreference) settings.findPreference(screen.getString(R.string.fps_key));
        assertEquals("30", fps.getSummary());
        fps.setValue("60");
        assertEquals("60", fps.getSummary());
        // Every width offered in list c must be at most the widthPixels that c() reports, so no
        // choice is wider than the display.
        for (CharSequence width : settings.c.getEntryValues()) {
            assertTrue(Integer.parseInt(width.toString()) <= settings.c().widthPixels);
        }

        // Movies is created under Robolectric's external storage so that the folder chooser has a
        // real subfolder to list.
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        FolderChooser folder = (FolderChooser) settings.findPreference(screen.getString(R.string.savelocation_key));
        // The chooser starts at the parent folder and lists its subfolders by name. Clicking the
        // Movies row selects it, and the latest dialog's positive button confirms the choice.
        folder.setCurrentPath(movies.getParent());
        folder.onClick();
        AlertDialog folders = (AlertDialog) ShadowDialog.getLatestDialog();
        ListAdapter names = folders.getListView().getAdapter();
        for (int i = 0; i < names.getCount(); i++) {
            if (names.getItem(i).equals("Movies")) {
                folders.getListView().performItemClick(null, i, i);
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets any posted update run before the summary is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(movies.getPath(), folder.getSummary());

        // A start intent of the same shape the consent flow produces, built by hand so the service
        // can be started without the panel.
        Intent start = new Intent("exampledev.services.action.startrecording").putExtra("recorder_intent_result", Activity.RESULT_OK);
        Bundle token = new Bundle();
        token.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", new Binder());
        start.putExtra("recorder_intent_data", new Intent().putExtras(token));
        RecorderService service = Robolectric.buildService(RecorderService.class, start).create().startCommand(0, 1).get();
        // The shadow recorder reports the frame rate the service set, which shows the 60 stored
        // above was read at start; the file also lands in the chosen folder.
        assertEquals(60, shadowOf(service.recorder).getVideoFrameRate());
        assertEquals(movies, service.file.getParentFile());
        assertTrue(service.file.getName().startsWith("recording_"));
    }
}

/*
 * Handles one recording at a time through onStartCommand. The start action builds a MediaRecorder
 * from values read with setting and feeds it through a virtual display that mirrors the screen.
 * The recorder, display and projection are kept in fields that pause, resume and stopRecording
 * use. A non-null recorder marks a recording in progress, so a second start is ignored.
 * stopRecording releases everything and ends the service, whether the stop action, a failed start
 * or the projection ending calls it.
 */
package selsalor.edgeview.screenrecorder.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import com.tools.vietbm.peopledge.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Records the screen with the consent that the start action carries, in the resolution, frame
 * rate, bit rate, audio, file name, orientation and folder chosen in RecordScreenActivity.
 * Pause and resume work from Android 7.0; stop saves the file and ends the service.
 */
public class RecorderService extends Service {
    public MediaProjection projection;
    public VirtualDisplay display;
    public MediaRecorder recorder;
    public File file;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service; no action matches then, and
        // nothing happens.
        String action = intent == null ? null : intent.getAction();
        if ("exampledev.services.action.startrecording".equals(action) && recorder == null) {
            try {
                startRecording(intent.getIntExtra("recorder_intent_result", 0), intent.getParcelableExtra("recorder_intent_data"));
            } catch (Exception e) {
                e.printStackTrace();
                stopRecording();
            }
        } else if ("exampledev.services.action.pauserecording".equals(action) && recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // MediaRecorder.pause and resume exist only from API 24, so older devices ignore these
            // actions.
            recorder.pause();
        } else if ("exampledev.services.action.resumerecording".equals(action) && recorder != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            recorder.resume();
        } else if ("exampledev.services.action.stoprecording".equals(action)) {
            stopRecording();
        }
        // The system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Every setting is stored as a string under the key named by the resource; callers parse
     * numbers themselves.
     */
    public String setting(int key, String defaultValue) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        return prefs.getString(getString(key), defaultValue);
    }

    public void startRecording(int resultCode, Intent consent) throws Exception {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        // These are the short and long sides of the real screen, so the ratio is the portrait one
        // whatever the current rotation.
        int screenWidth = Math.min(metrics.widthPixels, metrics.heightPixels);
        int screenHeight = Math.max(metrics.widthPixels, metrics.heightPixels);
        int width = Integer.parseInt(setting(R.string.res_key, String.valueOf(metrics.widthPixels)));
        // Height keeps the screen's aspect ratio and is rounded down to an even number. Width 720
        // on a 1080 by 2340 screen gives 720 * 2340 / 1080 = 1560; a quotient of 1481 would become
        // 1480.
        int height = width * screenHeight / screenWidth / 2 * 2;
        String orientation = setting(R.string.orientation_key, "auto");
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // && binds tighter than ||, so landscape always swaps, auto swaps only at 90 or 270
        // degrees, and portrait never swaps.
        if (orientation.equals("landscape") || orientation.equals("auto")
                && (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)) {
            int swap = width;
            width = height;
            height = swap;
        }
        File folder = new File(setting(R.string.savelocation_key, Environment.getExternalStorageDirectory()
                + File.separator + "Edge Screen S9/screen recorder/"));
        // The folder comes from settings and may not exist yet.
        folder.mkdirs();
        String name = setting(R.string.fileprefix_key, "recording") + "_"
                + new SimpleDateFormat(setting(R.string.filename_key, "yyyyMMdd_hhmmss"), Locale.getDefault()).format(new Date());
        file = new File(folder, name + ".mp4");
        // A stored "1" turns on microphone audio; any other value records video only.
        boolean audio = setting(R.string.audiorec_key, "0").equals("1");

        // The calls follow MediaRecorder's required order: sources, then output format, then file,
        // size and encoders, then prepare.
        recorder = new MediaRecorder();
        if (audio) {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setOutputFile(file.getPath());
        recorder.setVideoSize(width, height);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setVideoEncodingBitRate(Integer.parseInt(setting(R.string.bitrate_key, "7130317")));
        recorder.setVideoFrameRate(Integer.parseInt(setting(R.string.fps_key, "30")));
        if (audio) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioEncodingBitRate(128000);
            recorder.setAudioSamplingRate(44100);
        }
        recorder.prepare();
        // The recorder's surface exists only after prepare. So the projection and its virtual
        // display are created after it, and start comes last.
        projection = ((MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE)).getMediaProjection(resultCode, consent);
        // If the projection ends from outside, the recording is finished the same way as with the
        // stop action.
        projection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopRecording();
            }
        }, null);
        display = projection.createVirtualDisplay("RecorderService", width, height, metrics.densityDpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, recorder.getSurface(), null, null);
        recorder.start();
    }

    /**
     * Ends the recording, releases the screen and stops the service.
     */
    public void stopRecording() {
        // stop can throw if the recorder never started recording. The exception is logged so the
        // release steps below still run.
        try {
            if (recorder != null) {
                recorder.stop();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        if (recorder != null) {
            recorder.release();
        }
        if (display != null) {
            display.release();
        }
        if (projection != null) {
            projection.stop();
        }
        // Once the fields are null, a second call, such as from the projection callback after
        // projection.stop, only stops the service again.
        recorder = null;
        display = null;
        projection = null;
        stopSelf();
    }
}

/*
 * Records microphone audio into a numbered WAV file from a panel built from the
 * record_edge_view_left layout, with record, pause/resume and stop buttons, a running timer and a
 * permission prompt. initView inflates the layout, shows or hides the prompt, registers a
 * broadcast receiver and routes all clicks to onClick. A start builds a gh4 for a 44100 Hz,
 * 16-bit, mono microphone source, picks a free file name and starts a 100 ms timer loop on
 * handler, while the loudness callback scales the record button. Pause flips a flag inside the
 * recorder's objects, and stop calls the recorder's b() and then saves a vg4 entry to the app
 * database in the background. recording and paused gate the clicks, and the static recordFile is
 * shared by every RecordEdgeViewLeft but is separate from RecordEdgeView's.
 */
package selsalor.edgeview.recorder.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.ah4;
import com.google.android.gms.dynamic.bh4;
import com.google.android.gms.dynamic.ch4;
import com.google.android.gms.dynamic.gh4;
import com.google.android.gms.dynamic.sh;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.vg4;
import com.google.android.gms.dynamic.xg4;
import com.google.android.gms.dynamic.yg4;
import com.google.android.gms.dynamic.zg4;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityRequestPermission;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import selsalor.edgeview.recorder.activities.PlayListActivity;
import selsalor.edgeview.recorder.db.AppDataBase;

public class RecordEdgeViewLeft extends ConstraintLayout implements View.OnClickListener {

    public View record_info_contain;
    public Context context;
    public AppCompatImageView recordButton;
    public TextView stopButton, pauseResumeButton, txtTimer, btn_edit_recorder;
    /**
     * Replaced on each start and cast to xg4 by pause and to gh4 by stop, so the object built at
     * start must be both.
     */
    public ch4 recorder;
    public boolean paused = false;
    public boolean recording = false;
    /**
     * Counts timer ticks while not paused; only a start resets it, and the saved duration is taken
     * from it.
     */
    public long elapsedTicks = 0;
    /**
     * Created with the looper of the thread that builds the view, so timerTask runs on that
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * Static, so a start in any RecordEdgeViewLeft overwrites the file that getRecordingItem will
     * read.
     */
    public static File recordFile;

    /**
     * Reposts itself until removed; while paused it keeps running but skips the tick, so paused
     * time is not counted. If updateTimer throws, the catch skips postDelayed and the loop ends.
     */
    public Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (!paused)
                    updateTimer(RecordEdgeViewLeft.this);
                handler.postDelayed(this, 100);  // 0.1s
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    public LinearLayout rq_root_view;
    public AppCompatButton rq_btn;
    public TextView rq_content;

    public static void updateTimer(RecordEdgeViewLeft view) {
        // Incremented before formatting, so ticks 1 to 9 still show 00:00:00 and tick 10 shows
        // 00:00:01.
        view.elapsedTicks++;

        long totalSeconds = view.elapsedTicks / 10;  // 0.1 second per tick
        // Example: 7384 ticks give 738 seconds, 0 hours, 738 / 60 = 12 minutes and 738 % 60 = 18
        // seconds, shown as 00:12:18. Hours do not wrap, so 100 or more prints more than two
        // digits.
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds - hours * 3600) / 60;
        long seconds = totalSeconds % 60;

        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                hours, minutes, seconds);
        view.setTimerText(time);
    }

    /**
     * Only a Context constructor exists, so this view cannot be inflated from XML; context is
     * stored first because initView uses it.
     */
    public RecordEdgeViewLeft(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Builds the saved entry: duration is ticks × 100 ms, so 25 ticks give 2500, and the time is
     * now. recordFile and elapsedTicks are read when this runs, so stop calls it before the
     * background save.
     */
    public vg4 getRecordingItem() {
        vg4 recordingItem = new vg4();
        recordingItem.c = recordFile.getName();
        recordingItem.d = recordFile.getPath();
        // duration in milliseconds
        recordingItem.e = elapsedTicks * 100;
        recordingItem.f = System.currentTimeMillis();
        return recordingItem;
    }


    /**
     * The public view fields are used only after inflate and bind; any exception is printed and
     * stops the remaining setup, so listeners and the timer text below may stay unset.
     */
    public void initView() {

        try {
            LayoutInflater.from(context).inflate(R.layout.record_edge_view_left, this, true);

            ButterKnife.bind(this, this);

            updatePermissionView();

            // The receiver stays registered until ACTION_UNREGISTER_ALL_CUSTOM_VIEW arrives or
            // unregisterActionReceiver is called.
            registerActionReceiver();

            record_info_contain.setOnClickListener(this);
            this.recordButton.setOnClickListener(this);
            this.pauseResumeButton.setOnClickListener(this);
            this.stopButton.setOnClickListener(this);
            this.btn_edit_recorder.setOnClickListener(this);

            // Hidden here and again on stop, and shown only on start, so the UI offers pause only
            // while recording.
            pauseResumeButton.setVisibility(GONE);

            String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    0, 0, 0);
            setTimerText(time);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit_recorder: {
                try {
                    Intent intent = new Intent(context, PlayListActivity.class);
                    // Starting an activity from a context that is not an Activity needs
                    // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP drops activities above an existing
                    // PlayListActivity in its task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                // Runs even when the start failed, because that exception is caught above.
                t64.a("ACTION_REMOVE_EDGE_VIEW", context);
                break;
            }
            case R.id.record_info_contain: {
                t64.a("ACTION_REMOVE_EDGE_VIEW", context);
                break;
            }
            case R.id.btn_rq_permision: {
                t64.a("ACTION_REMOVE_EDGE_VIEW", context);

                try {
                    Intent intent = new Intent(context, DialogActivityRequestPermission.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("BUNDLE_ID_DIALOG", 7);
                    intent.putExtras(bundle);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
                break;
            }
            case R.id.recordButton:
                // Ignored while recording, so a second tap cannot replace a running recorder.
                if (!recording) {
                    // Loudness values are divided by 200 for the pulse: a value of 100 gives 0.5,
                    // so the button grows to 1.5 times its size.
                    ah4.b transport = new ah4.b(new bh4.a(new zg4.a(MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, 44100)),
                            loudness -> animateRecordButton((float) (((yg4.a) loudness).a() / 200.0)));

                    recordFile = null;
                    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File dir = new File(sh.a(path, "/Edge Screen S9/AudioRecorder/"));
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    // pick the first file name that is not taken yet
                    int index = 0;
                    // The index starts at 1, and the loop stops at the first path that does not
                    // exist or is a directory: if only AudioRecord_2.wav exists, the new file is
                    // AudioRecord_1.wav.
                    do {
                        index++;
                        String filePath = sh.a(path, "/Edge Screen S9/AudioRecorder/", "AudioRecord_" + (index) + ".wav");
                        recordFile = new File(filePath);
                    } while (recordFile.exists() && !recordFile.isDirectory());

                    recorder = new gh4(transport, recordFile);

                    elapsedTicks = 0;

                    recording = true;
                    ((xg4) recorder).a();

                    String time = String.format(Locale.getDefault(), "%02d:%02d:%02d",
                            0, 0, 0);
                    setTimerText(time);
                    // Removing first keeps a single timer loop; delay 0 runs the first tick on the
                    // next handler pass.
                    handler.removeCallbacks(timerTask);
                    handler.postDelayed(timerTask, 0);

                    paused = false;
                    pauseResumeButton.setText(R.string.pause_recording);
                    pauseResumeButton.setVisibility(VISIBLE);
                }
                break;

            case R.id.pauseResumeButton:
                // recorder is not cleared on stop, so this triggers only before this view's first
                // recording.
                if (recorder == null) {
                    Toast.makeText(context, "Please start recording first!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Pausing only clears the flag; resuming sets it and resubmits audioRecorder.e
                // to audioRecorder.c, so both steps are needed.
                if (!paused) {

                    pauseResumeButton.setText(context.getString(R.string.resume_recording));

                    xg4 audioRecorder = (xg4) recorder;
                    ((bh4.a) ((ah4.a) audioRecorder.a).a).e = false;

                    pauseResumeButton.postDelayed(() -> animateRecordButton(0), 100);
                } else {
                    pauseResumeButton.setText(context.getString(R.string.pause_recording));
                    xg4 audioRecorder = (xg4) recorder;
                    ((bh4.a) ((ah4.a) audioRecorder.a).a).e = true;
                    audioRecorder.c.submit(audioRecorder.e);
                }
                // Flipped after the branch has used the old value; timerTask reads it to skip
                // ticks.
                paused = !paused;
                break;

            case R.id.stopButton: {
                // Does nothing unless a recording runs; paused is left as it is, and the next
                // start resets it.
                if (!recording)
                    return;

                try {

                    // Removing the timer first freezes elapsedTicks; resetting the text does not
                    // touch it, so the saved duration still counts the recorded ticks.
                    handler.removeCallbacks(timerTask);
                    String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", 0, 0, 0);
                    setTimerText(time);

                    pauseResumeButton.setVisibility(GONE);

                    ((gh4) recorder).b();

                    // b() can throw IOException, which jumps straight to the catch below.
                    recording = false;

                    // If b() throws, this is skipped and no item is saved; the catch still clears
                    // recording so a new recording can start.
                    vg4 item = getRecordingItem();
                    // The DAO call runs on AsyncTask's shared background executor, off the main
                    // thread, and getInstance gets the application context.
                    AsyncTask.execute(() -> {
                        AppDataBase
                                .getInstance(context.getApplicationContext())
                                .getRecordingDao()
                                .a(item);
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    recording = false;
                }
                // Reached after both success and IOException; posting runs the reset on the
                // button's thread after onClick returns.
                this.recordButton.post(() -> this.animateRecordButton(0.0F));
                break;
            }

            default:
                break;
        }
    }

    /**
     * Scale is 1 plus loudness, so 0 restores normal size; each call starts a 10 ms animation that
     * replaces any scale animation still running.
     */
    public final void animateRecordButton(float loudness) {
        recordButton
                .animate()
                .scaleX(1 + loudness)
                .scaleY(1 + loudness)
                .setDuration(10)
                .start();
    }

    public void setTimerText(String time) {
        txtTimer.setText(time);
    }

    public boolean hasMissingPermission() {
        int readStorage, writeStorage, recordAudio, modifyAudioSettings;

        readStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
        writeStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        recordAudio = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO);
        modifyAudioSettings = ContextCompat.checkSelfPermission(context, Manifest.permission.MODIFY_AUDIO_SETTINGS);

        // True when any of the four permissions is not granted; false only when all four are.
        return (readStorage != PackageManager.PERMISSION_GRANTED ||
                writeStorage != PackageManager.PERMISSION_GRANTED ||
                recordAudio != PackageManager.PERMISSION_GRANTED ||
                modifyAudioSettings != PackageManager.PERMISSION_GRANTED);
    }

    public void updatePermissionView() {
        this.rq_content.setText(context.getString(R.string.permissions_required));
        // Below API 23 permissions are granted at install, so the prompt stays hidden there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (hasMissingPermission()) {
                this.rq_root_view.setVisibility(VISIBLE);

            } else {
                this.rq_root_view.setVisibility(GONE);
            }
        } else {
            this.rq_root_view.setVisibility(GONE);
        }

        // rq_btn gets its listener here on every call, not in initView.
        rq_btn.setOnClickListener(this);
    }

    public void registerActionReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_UPDATE_VOICE_RECORD");
        filter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        context.registerReceiver(actionReceiver, filter);
    }

    public void unregisterActionReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered, so a repeated call is ignored.
            context.unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null)
                return;

            String action = intent.getAction();
            if (action == null)
                return;

            if (action.equals("ACTION_UPDATE_VOICE_RECORD")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This broadcast can only hide the prompt; only updatePermissionView can show
                    // it.
                    if (!hasMissingPermission()) {
                        rq_root_view.setVisibility(GONE);
                    }
                }
            } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                // Unregisters from inside onReceive, so neither action reaches this view
                // afterwards.
                unregisterActionReceiver();
            }
        }
    };

}

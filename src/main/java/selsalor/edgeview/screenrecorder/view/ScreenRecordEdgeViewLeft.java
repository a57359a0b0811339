/*
 * Builds an edge panel from record_screen_edge_view_left that controls screen recording by sending
 * action intents to RecorderService. It keeps the pulse on the record button and the shown
 * controls matching t64.b(context, RecorderService.class). The constructor calls initView once,
 * which inflates, binds through ScreenRecordEdgeViewLeft_ViewBinding, registers actionReceiver and
 * wires clicks. Recording begins after RequestMediaProjectionActivity answers with a
 * "request_screen_record_ok" broadcast; setScreenCaptureIntent keeps the returned Intent for later
 * record taps. paused and captureIntent are shared by onClick, the receiver and
 * setScreenCaptureIntent.
 */
package selsalor.edgeview.screenrecorder.view;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.gms.dynamic.l64;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;
import com.tools.vietbm.peopledge.activity.DialogActivityRequestPermission;
import com.tools.vietbm.peopledge.activity.RequestMediaProjectionActivity;

import selsalor.edgeview.screenrecorder.activity.RecordScreenActivity;
import selsalor.edgeview.screenrecorder.service.RecorderService;

public class ScreenRecordEdgeViewLeft extends ConstraintLayout implements View.OnClickListener {

    /**
     * ScreenRecordEdgeViewLeft_ViewBinding assigns these from the inflated layout; until it runs
     * they are null, and if it throws partway, the later fields stay null.
     */
    public TextView btnEdit;
    public View record_info_contain;
    public LinearLayout rq_root_view;
    public TextView rq_content;
    public AppCompatButton rq_btn;
    public AppCompatImageView recordButton;
    public TextView stopButton;
    public TextView pauseResumeButton;

    /**
     * Set in the constructor and used for all intents, strings and receiver calls, including those
     * made while actionReceiver runs.
     */
    public Context context;
    public Animation recordAnimation;
    /**
     * Chooses between the pause and resume actions and labels; set true only by a pause tap and
     * reset to false by resume, stop, record-as-stop or a false t64.b check.
     */
    public boolean paused = false;
    /**
     * Projection result Intent; null sends record taps to RequestMediaProjectionActivity. A throw
     * in setScreenCaptureIntent or the ACTION_UNREGISTER_ALL_CUSTOM_VIEW broadcast resets it to
     * null.
     */
    public Intent captureIntent = null;


    @Override
    public void onClick(View v) {
        Intent intent;
        // Clicks on ids with no case are ignored.
        switch (v.getId()) {
            case R.id.btn_rq_permision:
                t64.a("ACTION_REMOVE_EDGE_VIEW", context);
                try {
                    intent = new Intent(context, DialogActivityRequestPermission.class);

                    Bundle bundle = new Bundle();
                    // BUNDLE_ID_DIALOG is 7, the only extra the dialog activity receives.
                    bundle.putInt("BUNDLE_ID_DIALOG", 7);
                    intent.putExtras(bundle);
                    // NEW_TASK allows the start from a non-Activity Context; SINGLE_TOP and
                    // CLEAR_TOP bring an existing instance forward rather than adding another.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.btn_edit:
                t64.a("ACTION_REMOVE_EDGE_VIEW", context);
                try {
                    intent = new Intent(context, RecordScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A missing activity is swallowed, so the tap then has only the t64.a effect.
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
                break;
            case R.id.record_info_contain:
                t64.a("ACTION_REMOVE_EDGE_VIEW", context);
                break;
            case R.id.pauseResumeButton:
                // Unlike the record and stop paths, this case has no API level check. If t64.b is
                // false, it only resets to unpaused with the pause label and sends nothing.
                if (!t64.b(context, RecorderService.class)) {
                    paused = false;
                    pauseResumeButton.setText(context.getString(R.string.pause_recording));
                    return;
                }
                // Pausing sends the pause action, stops the pulse and switches to the resume
                // label; resuming reverses all three. A pause tap and then a resume tap while
                // t64.b holds leave paused false.
                if (!paused) {
                    Intent i = new Intent(context, RecorderService.class);
                    i.setAction("exampledev.services.action.pauserecording");
                    context.startService(i);

                    recordButton.clearAnimation();
                    pauseResumeButton.setText(context.getString(R.string.resume_recording));
                    paused = true;
                } else {
                    Intent i = new Intent(context, RecorderService.class);
                    i.setAction("exampledev.services.action.resumerecording");
                    context.startService(i);

                    // Each resume builds a new pulse: opacity goes from 1.0 to 0.5 in 689 ms,
                    // reverses and repeats without end, giving 1378 ms per full cycle.
                    recordAnimation = new AlphaAnimation(1.0f, 0.5f);
                    recordAnimation.setDuration(689);
                    recordAnimation.setRepeatMode(Animation.REVERSE);
                    recordAnimation.setRepeatCount(Animation.INFINITE);
                    recordAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                    recordButton.startAnimation(recordAnimation);

                    pauseResumeButton.setText(context.getString(R.string.pause_recording));
                    paused = false;
                }
                break;
            case R.id.stopButton:
                // Nothing changes when t64.b is false, so the UI and paused are left as they are.
                if (t64.b(context, RecorderService.class)) {
                    Intent i = new Intent(context, RecorderService.class);
                    i.setAction("exampledev.services.action.stoprecording");
                    context.startService(i);

                    recordButton.clearAnimation();

                    if (pauseResumeButton.getVisibility() == View.VISIBLE)
                        pauseResumeButton.setVisibility(View.GONE);
                    if (stopButton.getVisibility() == View.VISIBLE)
                        stopButton.setVisibility(View.GONE);

                    // Resetting here makes the next recording start in the unpaused state.
                    paused = false;
                    pauseResumeButton.setText(context.getString(R.string.pause_recording));
                }
                break;
            case R.id.recordButton:
                // No captureIntent opens the projection request; a stored captureIntent starts
                // recording when t64.b is false and stops it when t64.b is true.
                if (captureIntent != null) {
                    if (!t64.b(context, RecorderService.class)) {
                        Intent i = new Intent(context, RecorderService.class);
                        i.setAction("exampledev.services.action.startrecording");
                        i.putExtra("recorder_intent_data", captureIntent);
                        // RESULT_OK is sent alongside the stored Intent, so repeated recordings
                        // reuse one projection result for as long as captureIntent is kept.
                        i.putExtra("recorder_intent_result", Activity.RESULT_OK);
                        context.startService(i);

                        recordAnimation = new AlphaAnimation(1.0f, 0.5f);
                        recordAnimation.setDuration(689);
                        recordAnimation.setRepeatMode(Animation.REVERSE);
                        recordAnimation.setRepeatCount(Animation.INFINITE);
                        recordAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                        recordButton.startAnimation(recordAnimation);

                        // Both controls are shown at every API level once recording starts.
                        if (pauseResumeButton.getVisibility() == View.GONE) {
                            pauseResumeButton.setVisibility(View.VISIBLE);
                        }
                        if (stopButton.getVisibility() == View.GONE) {
                            stopButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // These are the same steps as the stop button case.
                        Intent i = new Intent(context, RecorderService.class);
                        i.setAction("exampledev.services.action.stoprecording");
                        context.startService(i);

                        recordButton.clearAnimation();
                        if (pauseResumeButton.getVisibility() == View.VISIBLE)
                            pauseResumeButton.setVisibility(View.GONE);

                        if (stopButton.getVisibility() == View.VISIBLE)
                            stopButton.setVisibility(View.GONE);

                        paused = false;
                        pauseResumeButton.setText(context.getString(R.string.pause_recording));
                    }
                } else {
                    // The start action is not sent here; it comes from setScreenCaptureIntent
                    // after "request_screen_record_ok" is received.
                    Intent i = new Intent(context, RequestMediaProjectionActivity.class);
                    i.setAction("request_screen_record");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                    t64.a("ACTION_REMOVE_EDGE_VIEW", context);
                }
                break;
        }
    }


    /**
     * Field initializers, including actionReceiver, run after super(context) and before this body;
     * context must be assigned before initView because every step uses it.
     */
    public ScreenRecordEdgeViewLeft(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * inflate must precede bind, which must precede every use of the fields. A throw anywhere is
     * printed and skips the remaining steps, such as the click listeners.
     */
    public void initView() {
        try {
            LayoutInflater.from(context).inflate(R.layout.record_screen_edge_view_left, this, true);
            ButterKnife.bind(this, this);
            registerActionReceiver();
            setupPermissionView();
            btnEdit.setOnClickListener(this);
            record_info_contain.setOnClickListener(this);
            recordButton.setOnClickListener(this);
            stopButton.setOnClickListener(this);
            pauseResumeButton.setOnClickListener(this);

            // From the constructor, paused is still false, so the pause label is set.
            if (paused) {
                pauseResumeButton.setText(context.getString(R.string.resume_recording));
            } else {
                pauseResumeButton.setText(context.getString(R.string.pause_recording));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any single permission not granted makes the result true; for example, only
     * WRITE_EXTERNAL_STORAGE denied gives true.
     */
    public boolean hasMissingPermission() {
        boolean missingReadPermission = false, missingWritePermission = false, missingRecordVoice = false, missingRecordSetting = false;
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingReadPermission = true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missingWritePermission = true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missingRecordVoice = true;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            missingRecordSetting = true;
        }
        return missingReadPermission || missingWritePermission || missingRecordVoice || missingRecordSetting;
    }

    public void setupPermissionView() {
        rq_content.setText(context.getString(R.string.permissions_required));
        // Visible only on API 23+ with something missing; on lower levels the && short-circuits
        // and the panel stays GONE.
        rq_root_view.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasMissingPermission() ? VISIBLE : GONE);
        rq_btn.setOnClickListener(this);
    }

    /**
     * On API 33+, RECEIVER_NOT_EXPORTED keeps broadcasts from outside the app out; earlier levels
     * use the two-argument call.
     */
    public void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_UPDATE_VOICE_RECORD");
        intentFilter.addAction("request_screen_record_ok");
        intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(actionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(actionReceiver, intentFilter);
        }
    }

    /**
     * The caught IllegalArgumentException is what unregisterReceiver throws for a receiver that is
     * not registered, so repeat calls end quietly.
     */
    public void unregisterActionReceiver() {
        try {
            context.unregisterReceiver(actionReceiver);
        } catch (IllegalArgumentException ignored) {

        }
    }


    /**
     * Within onReceive, method calls and the context field belong to the enclosing view, not to
     * the callback's context argument.
     */
    public BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {

                String action = intent.getAction();
                if (action != null) {
                    if (action.equals("request_screen_record_ok")) {
                        // A broadcast without extras passes null; setScreenCaptureIntent catches
                        // the failure and clears captureIntent.
                        setScreenCaptureIntent(intent.getExtras());

                    } else if (action.equals("ACTION_UPDATE_VOICE_RECORD")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // The panel is hidden once all permissions are granted; this branch
                            // never makes it visible.
                            if (!hasMissingPermission()) {
                                rq_root_view.setVisibility(View.GONE);
                            }
                        }
                    } else if (action.equals("ACTION_UNREGISTER_ALL_CUSTOM_VIEW")) {
                        // Stops all three actions from arriving, and the cleared captureIntent
                        // forces a new projection request on the next record tap.
                        unregisterActionReceiver();
                        captureIntent = null;
                    }

                }
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so the controls follow whatever t64.b reports then: false hides
        // pause and stop, true restarts the pulse and shows both. paused and the label are not
        // touched.
        if (!t64.b(context, RecorderService.class)) {
            if (pauseResumeButton.getVisibility() == View.VISIBLE)
                pauseResumeButton.setVisibility(View.GONE);
            if (stopButton.getVisibility() == View.VISIBLE)
                stopButton.setVisibility(View.GONE);
        } else {
            recordAnimation = new AlphaAnimation(1.0f, 0.5f);
            recordAnimation.setDuration(689);
            recordAnimation.setRepeatMode(Animation.REVERSE);
            recordAnimation.setRepeatCount(Animation.INFINITE);
            recordAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            recordButton.startAnimation(recordAnimation);

            if (pauseResumeButton.getVisibility() == View.GONE) {
                pauseResumeButton.setVisibility(View.VISIBLE);
            }
            if (stopButton.getVisibility() == View.GONE) {
                stopButton.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing first stops the infinite pulse; re-attaching recreates it when t64.b is true.
        recordButton.clearAnimation();
        super.onDetachedFromWindow();
    }

    public void setScreenCaptureIntent(Bundle bundle) {
        // On API 20 and below, the method returns without touching captureIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // A missing key gives null, and the start action is still sent with a null data
                // extra; a null bundle or a value that is not an Intent throws and ends in the
                // catch.
                captureIntent = (Intent) bundle.get(l64.A);

                Intent i = new Intent(context, RecorderService.class);
                i.setAction("exampledev.services.action.startrecording");
                i.putExtra("recorder_intent_data", captureIntent);
                i.putExtra("recorder_intent_result", Activity.RESULT_OK);
                // Sending the start from here begins recording as soon as the projection result
                // arrives.
                context.startService(i);
            } catch (Exception e) {
                captureIntent = null;
            }
        }
    }


}

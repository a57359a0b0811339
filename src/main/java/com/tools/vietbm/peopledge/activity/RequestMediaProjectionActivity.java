/*
 * Asks the user for screen-capture permission through MediaProjectionManager and forwards the
 * granted result Intent as a broadcast limited to this package. onCreate sets mode to 1 when
 * launched with "request_screen_record" and to 0 otherwise, and onActivityResult picks the
 * broadcast by mode. In mode 0 the activity stays open until ACTION_STOP_SCREEN_SHOT reaches the
 * receiver registered in onCreate. Every other path finishes at once, and onDestroy unregisters
 * the receiver.
 */
package com.tools.vietbm.peopledge.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.dynamic.l64;

public class RequestMediaProjectionActivity extends Activity {

    /**
     * requestCode 101 is both passed to startActivityForResult and checked in onActivityResult.
     */
    public int requestCode = 101, mode = 0;
    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (action != null && action.equals("ACTION_STOP_SCREEN_SHOT")) {
                    finish();
                }
            }
        }
    };

    public void registerStopReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_STOP_SCREEN_SHOT");
        registerReceiver(stopReceiver, intentFilter);
    }

    public void unregisterStopReceiver() {
        try {
            // The catch absorbs the IllegalArgumentException thrown when the receiver is not
            // registered.
            unregisterReceiver(stopReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            if (mode == 0) {
                Intent intent = new Intent();
                intent.setAction("ACTION_START_SCREEN_SHOT");
                // setPackage limits delivery to receivers in this app.
                intent.setPackage(getPackageName());
                intent.putExtra("EXTRA_RESULT_INTENT", data);
                sendBroadcast(intent);
                // stays open until the screenshot flow sends ACTION_STOP_SCREEN_SHOT
                return;
            } else if (mode == 1) {
                Intent intent = new Intent();
                intent.setAction("request_screen_record_ok");
                intent.setPackage(getPackageName());
                // Unlike mode 0, the extra's key is the value of l64.A.
                intent.putExtra(l64.A, data);
                sendBroadcast(intent);

                // mode is reset after the mode 1 broadcast, and the code then falls through to
                // finish.
                mode = 0;
            }
        }

        // Reached when permission is denied, when the request code differs, or after a mode 1
        // broadcast.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerStopReceiver();

        Intent intent = getIntent();
        mode = 0;
        if (intent != null) {
            if (intent.getAction() != null && "request_screen_record".equals(intent.getAction()))
                mode = 1;
        }

        MediaProjectionManager mediaProjectionManager =
                (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        // If the manager is unavailable, the activity finishes without showing a prompt.
        if (mediaProjectionManager != null)
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(),
                    requestCode);
        else finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterStopReceiver();
    }
}

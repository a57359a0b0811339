/*
 * On an ACTION_RESTART_SERVICE intent, stops EdgeService, then posts a start of it 100 ms later on
 * the calling thread's looper and stops itself after that start. Intents with other actions only
 * reach the default handling.
 */
package com.tools.vietbm.peopledge.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

public class RestartService extends Service {
    /**
     * Kept in a field so that the delayed runnable starts the same intent that was stopped.
     */
    public Intent serviceIntent;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if (intent.getAction().equals("ACTION_RESTART_SERVICE")) {
                serviceIntent = new Intent(this, EdgeService.class);
                try {
                    // A failure to stop is logged, and the restart is still scheduled.
                    stopService(serviceIntent);
                } catch (Exception err) {
                    Log.w("RestartService", err);
                }
                new Handler().postDelayed(() -> {
                    Log.d("RestartService", "startService");
                    startService(serviceIntent);
                    stopSelf();
                }, 100);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}

/*
 * Starts EdgeService whenever this receiver gets any broadcast and the SAVE_ENABLE_SERVICE lookup
 * returns 1. The intent's action is only logged and never checked.
 */
package com.tools.vietbm.peopledge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.service.EdgeService;

public class StartUpBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Log.d("BootReceiver", intent.getAction() + "");
        // The lookup and the service start both need the context, so a null one ends the call
        // before either runs.
        if (context == null) {
            return;
        }
        // Any return value other than 1 leaves EdgeService unstarted.
        if (l04.a(t64.d(context), "SAVE_ENABLE_SERVICE", 0) == 1) {
            final Intent serviceIntent = new Intent(context, EdgeService.class);
            // Below API 26 a plain startService call is used; newer levels go through startForegroundService.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(serviceIntent);
            } else {
                ContextCompat.startForegroundService(context, serviceIntent);
            }
        }
    }
}

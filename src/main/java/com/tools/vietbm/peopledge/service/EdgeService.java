package com.tools.vietbm.peopledge.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that shows the edge over other apps; started from the main screen, at boot and by
 * RestartService.
 */
public class EdgeService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

/*
 * Listens for posted notifications and, when the posting package is a key in
 * MyApplication.valuesByKey, sends a broadcast that carries that package's value as a color range,
 * then calls t64.a with a new-notification action. The application context saved in onCreate is
 * used for both sends, so onNotificationPosted depends on onCreate having run first. Removed
 * notifications are ignored.
 */
package selsalor.edgeview.music_edge.service;

import android.content.Context;
import android.content.Intent;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.control.MyApplication;

public class RemoteControllerService extends NotificationListenerService {
    public static final String tag = RemoteControllerService.class.getSimpleName();
    public Context appContext;

    @Override // android.service.notification.NotificationListenerService, android.app.Service
    public void onCreate() {
        super.onCreate();
        this.appContext = getApplicationContext();
    }

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationPosted(StatusBarNotification sbn) {
        // A posted entry without a Notification object is logged and skipped before any lookup.
        if (sbn.getNotification() == null) {
            Log.d(tag, "onNotificationPosted: null");
            return;
        }
        String pkg = sbn.getPackageName();
        if (MyApplication.valuesByKey.containsKey(pkg)) {
            // Any exception from building or sending is printed and swallowed, so one bad
            // notification does not stop the listener.
            try {
                Intent intent = new Intent();
                intent.setAction("EDGE_LIGHTING_UPDATE_RANGE_COLOR");
                intent.putExtra("COLOR_RANGE", MyApplication.valuesByKey.get(pkg));
                this.appContext.sendBroadcast(intent);
                // Runs only after the color broadcast is sent, so the color range is sent before
                // this second action.
                t64.a("EDGE_LIGHTING_NEW_NOTIFICATION", this.appContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override // android.service.notification.NotificationListenerService
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    @Override // android.app.Service
    public void onDestroy() {
        Log.d(tag, "onDestroy");
    }
}

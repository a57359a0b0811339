package com.tools.vietbm.peopledge.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin that lets the app lock the screen; DialogActivityRequest asks to enable it.
 */
public class LockScreenAdmin extends DeviceAdminReceiver {
}

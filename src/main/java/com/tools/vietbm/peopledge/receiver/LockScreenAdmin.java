package com.tools.vietbm.peopledge.receiver;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin that lets the app lock the screen; DialogActivityRequest asks for it.
 */
public class LockScreenAdmin extends DeviceAdminReceiver {
}

/*
 * Computes, as a Callable, which permissions the holder's package both requests and has been
 * granted, and returns their names as a list. The list is empty when the package info lacks either
 * permission array or the package is not found.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class sh0 implements Callable {
    public final ph0 a;

    public sh0(ph0 holder) {
        super();
        this.a = holder;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        Context holderContext = ke0.a(this.a.e);
        ArrayList permissions = new ArrayList();
        try {
            // 4096 is PackageManager.GET_PERMISSIONS, which fills requestedPermissions and
            // requestedPermissionsFlags.
            PackageInfo packageInfo = zy.b(holderContext).b(holderContext.getApplicationInfo().packageName, 4096);
            if (packageInfo.requestedPermissions == null || (packageInfo.requestedPermissionsFlags == null)) {
                return permissions;
            }
            for (int i = 0; i < packageInfo.requestedPermissions.length; i++) {
                // Bit 2 is REQUESTED_PERMISSION_GRANTED: flags {3, 1} for [A, B] keep only A,
                // since 3 & 2 = 2 and 1 & 2 = 0.
                if ((packageInfo.requestedPermissionsFlags[i] & 2) != 0) {
                    permissions.add(packageInfo.requestedPermissions[i]);
                }
            }
            return permissions;
        }
        catch (PackageManager.NameNotFoundException unused) {
            return permissions;
        }
    }
}

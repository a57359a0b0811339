/*
 * Takes the same three arguments, in the same order, as an activity's onRequestPermissionsResult.
 */
package com.google.android.gms.dynamic;

/**
 * Takes the permission results of the screen-recorder settings screen.
 */
public interface PermissionResultListener {
    void a(int requestCode, String[] permissions, int[] grantResults);
}

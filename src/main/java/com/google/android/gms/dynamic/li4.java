package com.google.android.gms.dynamic;

/**
 * Takes the permission results of the screen-recorder settings screen.
 */
public interface li4 {
    void a(int requestCode, String[] permissions, int[] grantResults);
}

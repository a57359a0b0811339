/*
 * Static values read across the app; y is not final, so any code may change it.
 */
package com.google.android.gms.dynamic;

/**
 * Shared constants: A, the extra that carries the screen-capture consent; y the handle's position
 * when none is saved (the middle of its range).
 */
public class l64 {
    public static final String A = "EXTRA_SCREEN_CAPTURE_INTENT";
    public static int y = 0;
}

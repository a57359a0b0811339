package com.google.android.gms.dynamic;

/**
 * Shared constants: A, the extra that carries the screen-capture consent.
 */
public class l64 {
    public static final String A = "EXTRA_SCREEN_CAPTURE_INTENT";
}

/*
 * Static aliases for two generated R.styleable arrays, used when reading the custom attributes of
 * those views.
 */
package com.google.android.gms.dynamic;

import com.tools.vietbm.peopledge.R;

/**
 * The app's styleable attribute arrays.
 */
public class Styleables {
    public static final int[] FillSeekBar = R.styleable.FillSeekBar;
    public static final int[] PlayPauseView = R.styleable.PlayPauseView;
}

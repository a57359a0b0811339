/*
 * Builds an ul4 page unchanged; only the type marks the right side.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The right page of the tools edge below API 21: the same page as the left one.
 */
public class wl4 extends ul4 {
    public wl4(Context context) {
        super(context);
    }
}

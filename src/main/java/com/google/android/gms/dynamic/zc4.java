/*
 * Builds an yc4 page unchanged; only the type marks the left edge.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The file browser page on the left edge; its info sheet slides from the side that the saved
 * edge side gives.
 */
public class zc4 extends yc4 {
    public zc4(Context context) {
        super(context);
    }
}

/*
 * Passes the left-hand music layout to pe4, which supplies all of the page's behaviour.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * Music edge page on the left side.
 */
public class qe4 extends pe4 {
    public qe4(Context context) {
        super(context, R.layout.music_edge_view_left);
    }
}

/*
 * Gives mj4 the left shortcut layout, type 1 and false; all behaviour comes from mj4.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * Shortcut edge 1 on the left.
 */
public class qj4 extends mj4 {
    public qj4(Context context) {
        super(context, R.layout.shortcut_edge_view_left, 1, false);
    }
}

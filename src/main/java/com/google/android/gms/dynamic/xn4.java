/*
 * Builds the left WhatsApp page of edge 1 from shortcut_edge_view_left through mj4.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * WhatsApp edge 1 on the left.
 */
public class xn4 extends mj4 {
    public xn4(Context context) {
        super(context, R.layout.shortcut_edge_view_left, 1, true);
    }
}

/*
 * Builds the right WhatsApp page of edge 1 from shortcut_edge_view through mj4.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * WhatsApp edge 1 on the right.
 */
public class tn4 extends mj4 {
    public tn4(Context context) {
        super(context, R.layout.shortcut_edge_view, 1, true);
    }
}

/*
 * Builds the right WhatsApp page of edge 2 from shortcut_edge_view through mj4.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * WhatsApp edge 2 on the right.
 */
public class vn4 extends mj4 {
    public vn4(Context context) {
        super(context, R.layout.shortcut_edge_view, 2, true);
    }
}

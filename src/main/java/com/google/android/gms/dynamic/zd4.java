/*
 * Builds an xd4 page for link edge 2 from shortcut_edge_view.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * The right page of link edge 2.
 */
public class zd4 extends xd4 {
    public zd4(Context context) {
        super(context, 2, R.layout.shortcut_edge_view);
    }
}

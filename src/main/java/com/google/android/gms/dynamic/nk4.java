/*
 * The same soft keys page as lk4, only inflated from the left-side layout.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * The left page of the soft keys edge.
 */
public class nk4 extends lk4 {
    public nk4(Context context) {
        super(context, R.layout.shortcut_edge_view_left);
    }
}

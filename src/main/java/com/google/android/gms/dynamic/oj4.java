/*
 * The same page as mj4, with list number 2 and the shortcut kind, so its keys and actions end in
 * 2.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * Shortcut edge 2 on the right.
 */
public class oj4 extends mj4 {
    public oj4(Context context) {
        super(context, R.layout.shortcut_edge_view, 2, false);
    }
}

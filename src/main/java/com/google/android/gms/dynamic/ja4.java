/*
 * Same panel and behaviour as fa4. Only the inflated layout differs, passed to fa4's two-argument
 * constructor.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * Apps edge 1 on the left.
 */
public class ja4 extends fa4 {
    public ja4(Context context) {
        super(context, R.layout.apps_edge_view_left);
    }
}

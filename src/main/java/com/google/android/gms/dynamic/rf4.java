/*
 * Reuses pf4 with the right-hand layout and type 2, so the page reads the second contact list and
 * listens for the "_2" broadcasts.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * People edge 2 on the right side: the page of pf4.
 */
public class rf4 extends pf4 {
    public rf4(Context context) {
        super(context, R.layout.people_edge_view, 2);
    }
}

/*
 * Builds the left people edge page from people_edge_view_left, passing 1 to pf4 for edge 1.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

/**
 * People edge 1 on the left side: the page of pf4.
 */
public class tf4 extends pf4 {
    public tf4(Context context) {
        super(context, R.layout.people_edge_view_left, 1);
    }
}

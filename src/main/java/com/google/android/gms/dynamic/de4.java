/*
 * The be4 page, constructed with type 2 instead of 1.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The left page of link edge 2.
 */
public class de4 extends be4 {
    public de4(Context context) {
        super(context, 2);
    }
}

/*
 * Adds no behaviour of its own and only passes the context to db4's constructor.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The calculator edge on the left side: the same page as db4.
 */
public class hb4 extends db4 {
    public hb4(Context context) {
        super(context);
    }
}

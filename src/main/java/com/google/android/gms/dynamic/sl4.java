/*
 * Constructs ul4 with the context alone; all layout and behaviour come from ul4.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The right page of the tools edge: the same page as the left one.
 */
public class sl4 extends ul4 {
    public sl4(Context context) {
        super(context);
    }
}

/*
 * Builds an um4 page unchanged; only the type differs for the left side.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The weather edge on the left side: the same page as um4.
 */
public class vm4 extends um4 {
    public vm4(Context context) {
        super(context);
    }
}

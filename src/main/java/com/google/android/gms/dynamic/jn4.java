/*
 * Adds no behaviour. The constructor passes everything to bj4, and interface a only extends bj4.a
 * without new methods.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * The slots of a WhatsApp edge page, shown as the shortcut edge shows its own.
 */
public class jn4 extends bj4 {
    public interface a extends bj4.a {
    }

    public jn4(ArrayList<cj4> items, Context context, a listener) {
        super(items, context, listener);
    }
}

/*
 * Lets TitleAdapter show each yb4 by its title a; interface a narrows g to yb4, so only title rows
 * reach the listener.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * The rows of the title editor; a tap hands the row to e.
 */
public class xb4 extends TitleAdapter<yb4> {
    public interface a extends g<yb4> {
    }

    public xb4(ArrayList<yb4> items, Context context, a listener) {
        super(items, context, listener);
    }

    @Override
    public String a(yb4 item) {
        return item.a;
    }
}

package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * The rows of the title editor; a tap hands the row to e.
 */
public class xb4 extends TitleAdapter<yb4> {
    public a e;

    public interface a {
        void a(int position, yb4 item);
    }

    public xb4(ArrayList<yb4> items, Context context, a listener) {
        super(items, context);
        e = listener;
    }

    @Override
    public String a(yb4 item) {
        return item.a;
    }

    @Override
    public void a(int position, yb4 item) {
        e.a(position, item);
    }
}

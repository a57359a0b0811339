/*
 * TitleAdapter of SoftKey rows, titled by b, with each key's action a as its stable id. t64.k
 * saves the list after a drop swaps two keys.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * The soft keys by their titles; a tap hands the key to e, and a drop saves the new order.
 */
public class dk4 extends TitleAdapter<SoftKey> {
    public interface b extends g<SoftKey> {
    }

    public dk4(ArrayList<SoftKey> keys, Context context, b listener) {
        super(keys, context, listener);
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return c.get(position).a;
    }

    @Override
    public String a(SoftKey key) {
        return key.b;
    }

    @Override
    public void b() {
        t64.k(c, d, t64.d(d));
    }
}

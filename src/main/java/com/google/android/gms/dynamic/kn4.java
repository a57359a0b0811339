/*
 * Subclass of aj4 with two changes. A tap on a slot whose b is empty goes to the add listener h,
 * and every other tap keeps aj4's handling. c() saves list c using type f to pick the save call.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The slots of a WhatsApp edge in its settings screen: as aj4, and a tap on an empty slot goes to
 * the add listener h; the list of type f is saved as a WhatsApp list.
 */
public class kn4 extends aj4 {
    public interface a extends aj4.a {
    }

    public interface b {
        void a(int position, cj4 item);
    }

    public b h;

    public kn4(ArrayList<cj4> items, HashMap<Integer, Integer> iconIds, Context context, a listener, int type, b addListener) {
        super(items, iconIds, context, listener, type);
        h = addListener;
    }

    @Override
    public void b(int position, cj4 item) {
        if (item.b.equals("")) {
            h.a(position, item);
        } else {
            super.b(position, item);
        }
    }

    @Override
    public void c() {
        // A type other than 1 or 2 saves nothing.
        switch (f) {
            case 1:
                t64.m(c, e, t64.d(e));
                break;
            case 2:
                t64.n(c, e, t64.d(e));
                break;
        }
    }
}

/*
 * Adapts link slots for display; a() picks the text that each row shows.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * The links of a link edge page; an empty slot shows the add text. A tap hands the link to e.
 */
public class md4 extends TitleAdapter<od4> {
    public interface a extends g<od4> {
    }

    public md4(ArrayList<od4> links, Context context, a listener, int type) {
        super(links, context, listener);
    }

    @Override
    public String a(od4 link) {
        // An empty URL shows the add text; otherwise the name is shown, or the URL when the name
        // is empty. For example, name "" with URL "x.com" shows "x.com".
        return link.c.equals("") ? d.getString(R.string.add_link_edge) : link.b.equals("") ? link.c : link.b;
    }
}

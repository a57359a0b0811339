/*
 * TitleAdapter of tool slots. It wraps the caller's listener so taps on empty slots stop here,
 * gives each row its a as a stable id, and saves through t64.l whenever a drop swaps two slots.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * The tool slots of ToolsEdgeActivity: a tap on a filled slot hands it to the listener, and a drop
 * saves the new order.
 */
public class cl4 extends TitleAdapter<dl4> {
    public interface a extends g<dl4> {
    }

    public cl4(ArrayList<dl4> tools, Context context, a listener) {
        super(tools, context, (position, tool) -> {
            if (!tool.b.equals("")) {
                listener.a(position, tool);
            }
        });
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Stable ids must differ between rows so that animations match each row to the right item.
        return c.get(position).a;
    }

    @Override
    public String a(dl4 tool) {
        return tool.b.equals("") ? d.getString(R.string.add_tool) : tool.b;
    }

    @Override
    public void b() {
        t64.l(c, d, t64.d(d));
    }
}

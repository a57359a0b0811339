/*
 * TitleAdapter of dl4 tools, titled by b. a(list) swaps in a new list and redraws every row. The
 * base b() is kept as the empty hook, so a drop reorders only in memory.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

/**
 * The tools not yet chosen in ToolsEdgeActivity; a tap hands the tool to e.
 */
public class al4 extends TitleAdapter<dl4> {
    public interface a extends g<dl4> {
    }

    public al4(ArrayList<dl4> tools, Context context, a listener) {
        super(tools, context, listener);
    }

    public void a(ArrayList<dl4> tools) {
        c = tools;
        notifyDataSetChanged();
    }

    @Override
    public String a(dl4 tool) {
        return tool.b;
    }
}

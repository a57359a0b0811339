/*
 * TitleAdapter of tool slots that labels empty slots with the add_tool string. b(list) swaps in a
 * new list, and b(boolean) sets f and redraws every row. Binding sets the activated state on top
 * of the base title and tap handling.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;

/**
 * The tool slots of a tools edge page; an empty slot shows the add text. A tap hands the tool to
 * e; f is the flashlight's state, shown as the activated state of the flashlight's slot.
 */
public class bl4 extends TitleAdapter<dl4> {
    public boolean f;

    public interface a extends g<dl4> {
    }

    public bl4(ArrayList<dl4> tools, Context context, a listener) {
        super(tools, context, listener);
    }

    public void b(ArrayList<dl4> tools) {
        c = tools;
        notifyDataSetChanged();
    }

    public void b(boolean on) {
        f = on;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(h holder, int position) {
        super.onBindViewHolder(holder, position);
        dl4 tool = c.get(position);
        // The null check keeps empty slots from calling hashCode. Rows that fail the test are set
        // back to not activated, since recycled views keep their last state.
        holder.itemView.setActivated(f && tool.d != null && tool.d.hashCode() == -1687821503);
    }

    @Override
    public String a(dl4 tool) {
        return tool.b.equals("") ? d.getString(R.string.add_tool) : tool.b;
    }
}

/*
 * r94 grid with one rule added after the base binding: when f is set, rows whose d is empty become
 * invisible but keep their cell, and every other row is made visible.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The recent-apps grid; blank entries show a plus, or nothing when the plus button is hidden.
 */
public class bg4 extends r94 {
    public interface a extends r94.a {
    }

    public boolean f;

    public bg4(ArrayList<t94> apps, Context context, a listener, boolean hidePlusButton) {
        super(apps, context, listener);
        f = hidePlusButton;
    }

    @Override
    public void onBindViewHolder(c holder, int position) {
        super.onBindViewHolder(holder, position);
        // The VISIBLE branch matters because a recycled holder may still be INVISIBLE from a blank
        // row it showed before.
        holder.itemView.setVisibility(f && c.get(position).d.equals("") ? View.INVISIBLE : View.VISIBLE);
    }
}

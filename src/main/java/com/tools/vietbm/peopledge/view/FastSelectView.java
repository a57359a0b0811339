/*
 * Builds a vertical, centred column of white titles, one for each entry passed to setEdges,
 * labelled with that entry's c. A tap hands the row's index and entry to the listener set through
 * setOnFastSelectEvent.
 */
package com.tools.vietbm.peopledge.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.dynamic.gc4;
import com.google.android.gms.dynamic.FastSelectListener;

import java.util.ArrayList;

/**
 * The quick selector of the edge panel: the titles of the shown edges; a tap tells the listener
 * which one was picked.
 */
public class FastSelectView extends LinearLayout {
    public FastSelectListener listener;

    public FastSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setEdges(ArrayList<gc4> edges) {
        // Clears the old titles first, so a second call replaces the list instead of adding to it.
        removeAllViews();
        for (int i = 0; i < edges.size(); i++) {
            final int position = i;
            final gc4 edge = edges.get(i);
            TextView title = new TextView(getContext());
            title.setText(edge.c);
            title.setTextColor(Color.WHITE);
            // setTextSize(float) counts in sp, while the padding below is in raw pixels.
            title.setTextSize(18);
            title.setPadding(24, 16, 24, 16);
            // listener is read at tap time, so it must be set before the first tap; each row
            // captures its own position and entry.
            title.setOnClickListener(v -> listener.a(position, edge));
            addView(title);
        }
    }

    public void setOnFastSelectEvent(FastSelectListener listener) {
        this.listener = listener;
    }

    public void hide() {
        setVisibility(GONE);
    }
}

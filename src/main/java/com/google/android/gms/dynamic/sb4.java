/*
 * Adds an a(int[]) entry point that forwards the colour array to CalendarEdgeView.applyColors,
 * matching the colour call pf4 offers.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import selsalor.edgeview.calendaredge.view.CalendarEdgeView;

/**
 * The calendar edge on the left side: the same page as CalendarEdgeView.
 */
public class sb4 extends CalendarEdgeView {
    public sb4(Context context) {
        super(context);
    }

    public void a(int[] colors) {
        applyColors(colors);
    }
}

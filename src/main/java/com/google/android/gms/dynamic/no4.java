/*
 * Widget view that reports each finished touch to an optional listener, while still passing the
 * touches on to the widget.
 */
package com.google.android.gms.dynamic;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;

/**
 * A hosted widget's view. A tap on it also goes to the click listener, when one is set; the widget
 * still gets the tap.
 */
public class no4 extends AppWidgetHostView {
    public OnClickListener a;

    public no4(Context context) {
        super(context);
    }

    public void setClickListener(OnClickListener listener) {
        a = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // This fires on every ACTION_UP that passes through, including the end of a drag, and the
        // superclass result is returned, so the widget's own handling is unchanged.
        if (a != null && event.getAction() == MotionEvent.ACTION_UP) {
            a.onClick(this);
        }
        return super.onInterceptTouchEvent(event);
    }
}

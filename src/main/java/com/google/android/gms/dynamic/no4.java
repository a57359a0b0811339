package com.google.android.gms.dynamic;

import android.appwidget.AppWidgetHostView;
import android.content.Context;

/**
 * A hosted widget's view.
 */
public class no4 extends AppWidgetHostView {
    public no4(Context context) {
        super(context);
    }
}

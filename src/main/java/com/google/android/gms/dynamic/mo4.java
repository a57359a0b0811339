/*
 * Overrides only onCreateView, so every view this host creates is an no4 whose click hook can be
 * set afterwards.
 */
package com.google.android.gms.dynamic;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;

/**
 * The app's widget host; its widget views are no4.
 */
public class mo4 extends AppWidgetHost {
    public mo4(Context context, int hostId) {
        super(context, hostId);
    }

    @Override
    public no4 onCreateView(Context context, int appWidgetId, AppWidgetProviderInfo appWidget) {
        return new no4(context);
    }
}

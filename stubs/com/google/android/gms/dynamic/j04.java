package com.google.android.gms.dynamic;

import android.app.Activity;

/**
 * Stand-in for the locale-changer library: shows an activity again in the new locale, with a fade
 * when animate is set.
 */
public class j04 {
    public static void a(Activity activity, boolean animate) {
        if (!animate) {
            activity.recreate();
            return;
        }
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        activity.finish();
    }
}

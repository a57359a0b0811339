package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Stand-in for the locale-changer library: makes a locale the default and the app's resources'.
 */
public class zz3 {
    public Context a;

    public zz3(Context context) {
        a = context;
    }

    public void a(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = a.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

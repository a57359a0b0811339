package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Stand-in for the locale-changer library, not served here: the delegate that holds the chosen
 * locale d, saves it with a, resolves it with b and applies it with c.
 */
public class b04 {
    public c04 a;
    public e04 b;
    public zz3 c;
    public Locale d;

    public b04(c04 persistor, e04 resolver, zz3 changer) {
        a = persistor;
        b = resolver;
        c = changer;
    }

    public void a(Locale locale) {
        d = b.a(locale);
        a.a(locale);
        c.a(d);
    }

    public Context a(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(d);
        return context.createConfigurationContext(configuration);
    }
}

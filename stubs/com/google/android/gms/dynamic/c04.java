package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Stand-in for the locale-changer library: keeps the chosen locale in its own preferences file.
 */
public class c04 {
    public SharedPreferences a;

    public c04(Context context) {
        a = context.getSharedPreferences("locale_changer", 0);
    }

    public Locale a() {
        String language = a.getString("language", null);
        return language == null ? null : new Locale(language, a.getString("country", ""));
    }

    public void a(Locale locale) {
        a.edit().putString("language", locale.getLanguage()).putString("country", locale.getCountry()).apply();
    }
}

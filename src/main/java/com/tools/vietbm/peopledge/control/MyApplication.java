/*
 * Sets up process-wide state when the app starts and keeps the chosen UI locale applied
 * afterwards. onCreate first fills supportedLocales and creates the static services, because the
 * locale setup reads supportedLocales and the later loads read sharedPrefs. It then builds ig.p
 * once and picks its current locale, either from a saved value or by matching supported against
 * system locales, and applies it. Finally it fills the icon pack flags and valuesByKey, static
 * fields that other code reads.
 */
package com.tools.vietbm.peopledge.control;

import android.annotation.SuppressLint;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import com.google.android.gms.dynamic.b04;
import com.google.android.gms.dynamic.c04;
import com.google.android.gms.dynamic.d04;
import com.google.android.gms.dynamic.e04;
import com.google.android.gms.dynamic.f04;
import com.google.android.gms.dynamic.g04;
import com.google.android.gms.dynamic.i04;
import com.google.android.gms.dynamic.ig;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.l54;
import com.google.android.gms.dynamic.mo4;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.google.android.gms.dynamic.zz3;
import com.tools.vietbm.peopledge.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MyApplication extends Application {

    /**
     * Filled once by loadLocales; the locale setup in onCreate falls back to its first element, so
     * it must not be empty.
     */
    public static final ArrayList<Locale> supportedLocales = new ArrayList<>();
    public static boolean hasBarIconPack = false;
    public static String barIconPack = "DEFAULT";
    public static HashMap<String, int[]> valuesByKey = new HashMap<>();
    @SuppressLint("StaticFieldLeak")
    public static q34 sharedPrefs;
    public static AppWidgetManager appWidgetManager;
    public static mo4 appClient;

    /**
     * Keeps only items whose i flag is set, keyed by item.a, so a later item with the same key
     * replaces an earlier one. For example an item with b = 4 yields {4, c, d, e, f}.
     */
    public void loadSavedValues() {
        ArrayList<l54> savedLightList = t64.b(sharedPrefs);

        if (savedLightList.size() > 0) {
            for (l54 item : savedLightList) {
                if (item.i) {
                    int count = item.b;
                    // First entry is the count, followed by that many values; other counts stay zeroed
                    int[] values = new int[count + 1];
                    switch (count) {
                        case 2:
                            values = new int[]{count, item.c, item.d};
                            break;
                        case 3:
                            values = new int[]{count, item.c, item.d, item.e};
                            break;
                        case 4:
                            values = new int[]{count, item.c, item.d, item.e, item.f};
                            break;
                        case 5:
                            values = new int[]{count, item.c, item.d, item.e, item.f, item.g};
                            break;
                        case 6:
                            values = new int[]{count, item.c, item.d, item.e, item.f, item.g, item.h};
                            break;
                    }
                    valuesByKey.put(item.a, values);
                }
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the locale held in d so a configuration change does not replace it; ig.p is
        // only assigned in onCreate, which this relies on having run.
        b04 localeChanger = ig.p;
        localeChanger.c.a(localeChanger.d);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onCreate() {
        super.onCreate();

        loadLocales();
        initServices();

        Context context = getApplicationContext();
        g04 localeResolver = new g04();
        d04 matchingPreference = d04.PreferSupportedLocale;
        // Fails fast if ig.p was already set, so it is built exactly once per process.
        if (ig.p != null) {
            throw new IllegalStateException("LocaleChanger is already initialized");
        }
        c04 localePersistor = new c04(context);
        List<Locale> systemLocales;
        // From API 24 every user locale is copied in preference order; older releases expose only
        // the single default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = LocaleList.getDefault();
            systemLocales = new ArrayList<>();
            for (int i = 0; i < localeList.size(); i++) {
                systemLocales.add(localeList.get(i));
            }
        } else {
            systemLocales = Collections.singletonList(Locale.getDefault());
        }
        e04 localeConfig = new e04(supportedLocales, systemLocales, localeResolver, matchingPreference);
        zz3 localeUpdater = new zz3(context);
        ig.p = new b04(localePersistor, localeConfig, localeUpdater);
        b04 localeChanger = ig.p;
        // A saved locale wins when present; if localeChanger.b.a throws f04 for it, it is
        // discarded and the matching path below runs instead.
        Locale savedLocale = localeChanger.a.a();
        if (savedLocale != null) {
            try {
                localeChanger.d = localeChanger.b.a(savedLocale);
            } catch (f04 ex) {
                savedLocale = null;
            }
        }
        // With PreferSupportedLocale, set above, the current locale is match.a, the same value
        // that is passed on; otherwise it would be match.b. With no match both take the first
        // supported locale.
        if (savedLocale == null) {
            e04 config = localeChanger.b;
            i04 match = ((g04) config.c).a(config.a, config.b);
            Locale supportedLocale;
            Locale currentLocale;
            if (match != null) {
                supportedLocale = match.a;
                currentLocale = config.d.equals(d04.PreferSupportedLocale) ? match.a : match.b;
            } else {
                supportedLocale = config.a.get(0);
                currentLocale = config.a.get(0);
            }
            localeChanger.d = currentLocale;
            // Hands supportedLocale to localeChanger.a, the same object whose a() supplied the
            // saved locale above.
            localeChanger.a.a(supportedLocale);
        }
        localeChanger.c.a(localeChanger.d);

        // A missing key yields "DEFAULT", so hasBarIconPack is true only for some other stored
        // value.
        barIconPack = l04.a(sharedPrefs, "BAR_ICON_PACK", "DEFAULT");
        hasBarIconPack = !barIconPack.equals("DEFAULT");
        loadSavedValues();
    }

    /**
     * Pairs the two arrays by index, language from language_values and country from
     * language_entries, so language_entries needs at least as many items in matching order. Each
     * call appends.
     */
    public void loadLocales() {
        String[] languageArray = getResources().getStringArray(R.array.language_values);
        String[] countryArray = getResources().getStringArray(R.array.language_entries);
        for (int i = 0; i < languageArray.length; i++) {
            Locale locale = new Locale(languageArray[i], countryArray[i]);
            supportedLocales.add(locale);
        }
    }

    /**
     * Must run before the BAR_ICON_PACK read and loadSavedValues in onCreate, which both use
     * sharedPrefs.
     */
    public void initServices() {
        sharedPrefs = new q34(getApplicationContext(), "com.example.data.pref");
        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        appClient = new mo4(getApplicationContext(), 86868686);
    }

}

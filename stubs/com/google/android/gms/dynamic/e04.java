package com.google.android.gms.dynamic;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the locale-changer library: the supported locales a, the system's b, the matching
 * rule c and the preference d.
 */
public class e04 {
    public List<Locale> a;
    public List<Locale> b;
    public Object c;
    public d04 d;

    public e04(List<Locale> supported, List<Locale> system, g04 matcher, d04 preference) {
        a = supported;
        b = system;
        c = matcher;
        d = preference;
    }

    /**
     * The supported locale asked for; f04 when it is not supported.
     */
    public Locale a(Locale locale) throws f04 {
        for (Locale supported : a) {
            if (supported.equals(locale)) {
                return supported;
            }
        }
        throw new f04(locale.toString());
    }
}

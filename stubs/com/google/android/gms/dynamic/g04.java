package com.google.android.gms.dynamic;

import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the locale-changer library: the first system locale whose language a supported
 * locale shares, or null.
 */
public class g04 {
    public i04 a(List<Locale> supported, List<Locale> system) {
        for (Locale systemLocale : system) {
            for (Locale supportedLocale : supported) {
                if (supportedLocale.getLanguage().equals(systemLocale.getLanguage())) {
                    return new i04(supportedLocale, systemLocale);
                }
            }
        }
        return null;
    }
}

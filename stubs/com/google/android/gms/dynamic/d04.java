package com.google.android.gms.dynamic;

/**
 * Stand-in for the locale-changer library: whether the supported or the system locale wins a
 * language match.
 */
public enum d04 {
    PreferSupportedLocale,
    PreferSystemLocale
}

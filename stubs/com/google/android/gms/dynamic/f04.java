package com.google.android.gms.dynamic;

/**
 * Stand-in for the locale-changer library: a locale that is not supported.
 */
public class f04 extends RuntimeException {
    public f04(String locale) {
        super(locale);
    }
}

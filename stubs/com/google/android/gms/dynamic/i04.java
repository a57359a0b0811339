package com.google.android.gms.dynamic;

import java.util.Locale;

/**
 * Stand-in for the locale-changer library: a supported locale a matched to a system locale b.
 */
public class i04 {
    public Locale a;
    public Locale b;

    public i04(Locale supported, Locale system) {
        a = supported;
        b = system;
    }
}

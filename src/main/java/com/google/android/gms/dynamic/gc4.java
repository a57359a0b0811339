/*
 * Plain holder whose constructor sets every field once. Callers read and write the fields directly
 * afterwards.
 */
package com.google.android.gms.dynamic;

/**
 * One edge of the saved edge list: b shown or not, c its title, d its key, g and h its two
 * colours (9696 and 69696 stand for the defaults).
 */
public class gc4 {
    public boolean b;
    public String c;
    public String d;
    public int g;
    public int h;

    public gc4(boolean enabled, String title, String key, int color1, int color2) {
        b = enabled;
        c = title;
        d = key;
        g = color1;
        h = color2;
    }
}

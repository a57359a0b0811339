/*
 * The constructor sets only the title and the index, so d stays null until something assigns it.
 */
package com.google.android.gms.dynamic;

/**
 * One slot of the tools edge: a its index when empty, b the title ("" when empty), d the tool's key
 * (null when empty or not known).
 */
public class dl4 {
    public int a;
    public String b;
    public String d;

    public dl4(String title, int index) {
        b = title;
        a = index;
    }
}

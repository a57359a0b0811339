/*
 * Plain link slot; the constructor leaves a at zero for the caller to set.
 */
package com.google.android.gms.dynamic;

/**
 * One slot of a link edge: a the URL's hash (its index when empty), b the name, c the URL.
 */
public class od4 {
    public int a;
    public String b;
    public String c;

    public od4(String name, String url) {
        b = name;
        c = url;
    }
}

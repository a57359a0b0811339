package com.google.android.gms.dynamic;

/**
 * One slot of a people edge: b the contact's name.
 */
public class gf4 {
    public String b;
}

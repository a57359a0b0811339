package com.google.android.gms.dynamic;

/**
 * One slot of an apps edge: b its label.
 */
public class t94 {
    public String b;
}

package com.google.android.gms.dynamic;

/**
 * One slot of a shortcut or WhatsApp edge: b the shortcut's name.
 */
public class cj4 {
    public String b;
}

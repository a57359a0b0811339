/*
 * Bare holder. The empty constructor leaves every field null or 0, and the three-argument one sets
 * only b, c and d, so a and e stay 0 until assigned.
 */
package com.google.android.gms.dynamic;

/**
 * A contact slot of a people edge: a the contact id, b the name ("" for an empty slot), c the
 * phone number, d the photo URI (null when the contact has none), e the number's hash, or the
 * slot's index when it is empty.
 */
public class gf4 {
    public int a;
    public String b;
    public String c;
    public String d;
    public int e;

    public gf4() {
    }

    public gf4(String name, String number, String photo) {
        b = name;
        c = number;
        d = photo;
    }
}

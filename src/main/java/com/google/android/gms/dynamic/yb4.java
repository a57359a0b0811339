/*
 * A plain holder; the constructor takes the index first and the title second.
 */
package com.google.android.gms.dynamic;

/**
 * One row of the title editor: a the title, b its index in the stored list.
 */
public class yb4 {
    public String a;
    public int b;

    public yb4(int index, String title) {
        b = index;
        a = title;
    }
}

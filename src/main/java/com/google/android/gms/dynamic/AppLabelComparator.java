/*
 * Compares two k54 rows by their b text, ignoring case, so "Mail" and "mail" compare as equal.
 */
package com.google.android.gms.dynamic;

import java.util.Comparator;

/**
 * Orders the edge-lighting rows by app label.
 */
public class AppLabelComparator implements Comparator<k54> {
    @Override
    public int compare(k54 first, k54 second) {
        return first.b.compareToIgnoreCase(second.b);
    }
}

package com.google.android.gms.dynamic;

import java.util.Comparator;

/**
 * Orders apps by label, ignoring case.
 */
public class v94 implements Comparator<t94> {
    @Override
    public int compare(t94 first, t94 second) {
        return first.b.compareToIgnoreCase(second.b);
    }
}

/*
 * Compares c when it is set and b otherwise, so an app with b "Zoom" and c "alarm" sorts before
 * one labelled "Camera".
 */
package com.google.android.gms.dynamic;

import java.util.Comparator;

/**
 * Orders apps by the label they show, ignoring case.
 */
public class v94 implements Comparator<t94> {
    @Override
    public int compare(t94 first, t94 second) {
        String firstLabel = first.c != null ? first.c : first.b;
        String secondLabel = second.c != null ? second.c : second.b;
        return firstLabel.compareToIgnoreCase(secondLabel);
    }
}

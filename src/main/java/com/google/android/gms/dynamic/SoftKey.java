/*
 * Pair filled by the constructor; dk4 uses a as each row's stable id, so keys need distinct
 * actions.
 */
package com.google.android.gms.dynamic;

/**
 * One soft key: a the EXTRA_ACTION that AccessibilityActionService performs, b its title.
 */
public class SoftKey {
    public int a;
    public String b;

    public SoftKey(int action, String title) {
        a = action;
        b = title;
    }
}

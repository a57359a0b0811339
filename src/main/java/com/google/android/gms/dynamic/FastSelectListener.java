/*
 * One callback that carries the chosen gc4 together with its list position.
 */
package com.google.android.gms.dynamic;

/**
 * Told which edge was picked in the quick selector, and at which position.
 */
public interface FastSelectListener {
    void a(int position, gc4 edge);
}

/*
 * Four constants; VECTOR and PACKED_VECTOR pass true for repeated, SCALAR and MAP false.
 */
package com.google.android.gms.dynamic;

public enum ud2 {
    SCALAR(false),
    VECTOR(true),
    PACKED_VECTOR(true),
    MAP(false);

    ud2(boolean repeated) {
    }
}

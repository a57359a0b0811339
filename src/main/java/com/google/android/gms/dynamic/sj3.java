package com.google.android.gms.dynamic;

/**
 * Immutable pair of a tj3 and a vd3.
 */
public final class sj3 {
    public final tj3 a;
    public final vd3 b;

    public sj3(tj3 first, vd3 second) {
        super();
        this.a = first;
        this.b = second;
    }
}

/*
 * Shared singleton c; get forwards to b, built once from ig.a over a t43 wrapping a new wb3.
 */
package com.google.android.gms.dynamic;

public final class ub3 implements q43 {
    public static ub3 c = new ub3();
    public final q43<xb3> b;

    public ub3() {
        b = ig.a(new t43(new wb3()));
    }

    @Override
    public final Object get() {
        return b.get();
    }
}

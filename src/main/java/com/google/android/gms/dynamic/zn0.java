/*
 * Shared singleton whose a() builds a new two-element um2 array on each call.
 */
package com.google.android.gms.dynamic;

public final class zn0 implements vm2 {
    public static final vm2 a = new zn0();

    @Override
    public final um2[] a() {
        return new um2[]{new wn2(), new hn2()};
    }
}

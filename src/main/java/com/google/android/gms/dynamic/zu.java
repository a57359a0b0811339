/*
 * Holds a to0 and an em0 in final fields a and b.
 */
package com.google.android.gms.dynamic;

public final class zu {
    public final to0 a;
    public final em0 b;

    public zu(to0 config, em0 store, yu2 serviceExecutor) {
        this.a = config;
        this.b = store;
    }
}

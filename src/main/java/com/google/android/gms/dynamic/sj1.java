/*
 * Pairs an adapter, its j11 listener and a string tag in three final fields fixed at construction.
 */
package com.google.android.gms.dynamic;

public final class sj1<AdapterT, ListenerT extends j11> {
    public final AdapterT b;
    public final ListenerT c;
    public final String a;

    public sj1(AdapterT adapter, ListenerT listener, String tag) {
        super();
        this.b = adapter;
        this.c = listener;
        this.a = tag;
    }
}

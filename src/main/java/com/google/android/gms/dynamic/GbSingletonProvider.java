/*
 * A shared INSTANCE whose get returns a gb3 from a provider built by ig.a over t43(jb3).
 */
package com.google.android.gms.dynamic;

public final class GbSingletonProvider implements q43 {
    public static GbSingletonProvider INSTANCE = new GbSingletonProvider();

    public final q43<gb3> provider = ig.a(new t43(new jb3()));

    @Override
    public final Object get() {
        return (gb3) provider.get();
    }
}

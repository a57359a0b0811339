/*
 * A shared INSTANCE whose get returns a kc3 from a provider built by ig.a over t43(jc3).
 */
package com.google.android.gms.dynamic;

public final class KcSingletonProvider implements q43 {
    public static KcSingletonProvider INSTANCE = new KcSingletonProvider();

    public final q43<kc3> provider = ig.a(new t43(new jc3()));

    @Override
    public final Object get() {
        return (kc3) provider.get();
    }
}

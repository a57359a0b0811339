/*
 * Both measurement flags are created through e43.a on one k43 in the static block; a returns the
 * boolean persist_time flag's current value, whose default is false.
 */
package com.google.android.gms.dynamic;

public final class uc3 implements rc3 {
    public static final e43<Boolean> a;

    static {
        k43 flags = new k43(ig.l("com.google.android.gms.measurement"));
        a = e43.a(flags, "measurement.reset_analytics.persist_time", false);
        e43.a(flags, "measurement.id.reset_analytics.persist_time", 0L);
    }

    public final boolean a() {
        return a.a().booleanValue();
    }
}

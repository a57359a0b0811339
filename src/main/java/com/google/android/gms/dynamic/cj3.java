package com.google.android.gms.dynamic;

import android.content.SharedPreferences;

/**
 * Keeps a period start time, a count and a value in the SharedPreferences of a given
 * {@link yi3}, under keys derived from a given name.
 *
 * <p>{@link #a()} removes the count and value and records the current time as the new start.
 */
public final class cj3 {

    public final yi3 e;
    public final String a;
    public final String b;
    public final String c;
    public final long d;

    /**
     * Construct a counter that records values in the provided {@code store}, under the provided
     * {@code key}, for a {@code durationMillis} period of time.
     *
     * @param store {@code yi3} used for persistence.
     * @param key String used to generate keys for reading and writing values to {@link
     *     yi3}.
     * @param durationMillis Length of the period; must be positive.
     * @param timeSource not used.
     */
    public cj3(
            yi3 store,
            String key,
            long durationMillis,
            bj3 timeSource
           ) {
        this.e = store;
        ig.e(key);
        ig.a(durationMillis > 0);
        // The three keys share the given prefix. For example, "x" gives "x:start", "x:count" and
        // "x:value".
        this.a = String.valueOf(key).concat(":start");
        this.b = String.valueOf(key).concat(":count");
        this.c = String.valueOf(key).concat(":value");
        this.d = durationMillis;
    }

    public final void a() {
        this.e.g();
        long currentTimeMillis = ((ty) this.e.a_3.n).a();
        SharedPreferences.Editor edit = yi3.a(this.e).edit();
        // The removals and the new start go in one edit, so apply() writes them together.
        edit.remove(this.b);
        edit.remove(this.c);
        edit.putLong(this.a, currentTimeMillis);
        edit.apply();
    }


    /**
     * Returns 0 when no start has been recorded.
     */
    public final long b() {
        return yi3.a(this.e).getLong(this.a, 0);
    }
}

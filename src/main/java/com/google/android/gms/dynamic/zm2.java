/*
 * Interface with one boolean query, one long query and a long-to-long conversion.
 */
package com.google.android.gms.dynamic;

public interface zm2 {
    boolean a();

    long b();

    long a(long duration);
}

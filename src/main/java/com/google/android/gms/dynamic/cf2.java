/*
 * Returns a df2 for a given class and a boolean for a class.
 */
package com.google.android.gms.dynamic;

public interface cf2 {
    df2 a(Class<?> type);

    boolean b(Class<?> type);
}

/*
 * Declares a contract over items of type T: create an array of a given size, and read ints or a
 * String.
 */
package com.google.android.gms.dynamic;

public interface sk<T> {
    int b();

    String a();

    T newArray(int size);

    int a(T item);
}

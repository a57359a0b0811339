/*
 * One generic method a: it takes the Class of some tc subtype and returns that type.
 */
package com.google.android.gms.dynamic;

public interface uc {
    <T extends tc> T a(Class<T> modelClass);
}

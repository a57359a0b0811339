/*
 * Callback interface with one argument-free, void method a.
 */
package com.google.android.gms.dynamic;

public interface zm0 {
    void a();
}

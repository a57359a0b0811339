/*
 * Closeable interface that takes double, String, byte array or long values under integer keys.
 */
package com.google.android.gms.dynamic;

import java.io.Closeable;

public interface cf extends Closeable {
    void a(int key);
    void a(int key, double value);
    void a(int key, String value);
    void a(int key, byte[] value);
    void a(int key, long value);
}

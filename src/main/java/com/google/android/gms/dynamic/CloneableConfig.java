/*
 * Config source that is also Cloneable and must return a copy of itself.
 */
package com.google.android.gms.dynamic;

public interface CloneableConfig extends ConfigSource, Cloneable {
    CloneableConfig copy();
}

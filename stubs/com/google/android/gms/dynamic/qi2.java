package com.google.android.gms.dynamic;

/**
 * Stand-in for the ads SDK's injected value provider.
 */
public interface qi2<T> {
    T get();
}

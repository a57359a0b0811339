package com.google.android.gms.dynamic;

import androidx.collection.ArrayMap;

/**
 * AndroidX's ArrayMap under its short name.
 */
public class b5<K, V> extends ArrayMap<K, V> {
}

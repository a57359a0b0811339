package com.google.android.gms.dynamic;

/**
 * A preferences file held by PreferenceProvider.
 */
public interface PreferenceFile {
}

package com.google.android.gms.dynamic;

/**
 * Replacement for the download-manager library: the retry policy, the plain one, a single try.
 */
public class oz3 {
}

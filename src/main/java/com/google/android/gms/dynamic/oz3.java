package com.google.android.gms.dynamic;

/**
 * The download's retry policy: the plain one, a single try.
 */
public class oz3 {
}

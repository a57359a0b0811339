package com.google.android.gms.dynamic;

/**
 * Marker type of the unused second parameter of zn4's load task.
 */
public class zn4$a {
}

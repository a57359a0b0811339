/*
 * Declares gh as an empty interface, with no methods or constants for implementers to provide.
 */
package com.google.android.gms.dynamic;

public interface gh {
}

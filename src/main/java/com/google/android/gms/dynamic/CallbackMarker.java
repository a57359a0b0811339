/*
 * Empty interface with no methods; implementing it adds a type but no behavior.
 */
package com.google.android.gms.dynamic;

public interface CallbackMarker {
}

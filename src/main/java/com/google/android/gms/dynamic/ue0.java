/*
 * Interface that extends IInterface and adds no methods of its own.
 */
package com.google.android.gms.dynamic;

import android.os.IInterface;

public interface ue0 extends IInterface {
}

/*
 * Interface extending kc with a single accessor k() returning we.
 */
package com.google.android.gms.dynamic;

public interface ye extends kc {

  we k();
}

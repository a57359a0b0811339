/*
 * Singleton gi2 whose get builds a new dj1 on every call.
 */
package com.google.android.gms.dynamic;

public final class cj1 implements gi2 {

  public static final cj1 a = new cj1();

  @Override
  public final Object get() {
    return new dj1();
  }
}

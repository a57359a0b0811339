/*
 * Hashing, null-check and UTF-8 helpers over byte arrays and primitive values.
 */
package com.google.android.gms.dynamic;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class yd2 {
  public static final Charset a = Charset.forName("UTF-8");
  public static final byte[] b;

  static {
    // Results are discarded; only the calls themselves remain
    Charset.forName("ISO-8859-1");
    b = new byte[0];
    ByteBuffer.wrap(b);
    byte[] bytes = b;
    ad2.a(bytes, 0, bytes.length, false);
  }

  /**
   * Polynomial hash with multiplier 31 over bytes[offset .. offset+length); for {1, 2} seeded with
   * 2, it gives 2*31+1=63, then 63*31+2=1955.
   */
  public static int a(int hash, byte[] bytes,
      int offset, int length) {
    for (int i = offset; i < offset + length; ++i) {
      hash = hash * 31 + bytes[i];
    }

    return hash;
  }

  public static int a(long value) {
    // Folds the high 32 bits into the low 32 bits, the same way Long.hashCode does.
    return (int) (value ^ value >>> 32);
  }

  public static int a(boolean value) {
    // The same values Boolean.hashCode returns.
    return value
        ? 1231
        : 1237;
  }

  public static int a(byte[] bytes) {
    int h = a(bytes.length, bytes, 0, bytes.length);
    // Seeds with the array length and maps a zero hash to 1, so the result is never 0.
    return h == 0
        ? 1
        : h;
  }

  public static <T> T a(T reference) {
    if (reference == null) {
      throw new NullPointerException();
    }
    return reference;
  }

  public static Object a(Object message, Object other) {
    // Calls f() on message, passes other to a(), and returns the result of i().
    return ((ef2) message).f().a((ef2) other).i();
  }

  public static <T> T a(T reference, String errorMessage) {
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    return reference;
  }

  public static String b(byte[] bytes) {
    // Decodes the bytes as UTF-8.
    return new String(bytes, a);
  }
}

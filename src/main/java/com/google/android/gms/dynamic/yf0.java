/*
 * Binder stub for a reward item that returns its fixed string b for code 1 and its fixed int c for
 * code 2.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class yf0
    extends hk2 implements if0 {
  public final String b;
  public final int c;

  public yf0(String b, int c) {
    super("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
    this.b = b;
    this.c = c;
  }

  @Override
  public final boolean a(int code, Parcel parcel, Parcel reply, int flag) {
    boolean handled = false;
    // Codes other than 1 and 2 return false and leave reply empty.
    switch(code) {
      case 1:
        String type = this.w();
        reply.writeNoException();
        reply.writeString(type);
        handled = true;
        break;
      case 2:
        int amount = this.Z();
        reply.writeNoException();
        reply.writeInt(amount);
        handled = true;
        break;
      default:
        break;
    }

    return handled;
  }

  @Override
  public final String w() {
    return b;
  }

  @Override
  public final int Z() {
    return c;
  }

  /**
   * Returns null for a null binder, the local object when the interface is in-process, or else a
   * new kf0 proxy.
   */
  public static if0 a(IBinder binder) {
    if (binder == null) {
      return null;
    } else {
      IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");
      return iInterface instanceof if0 ? (if0)iInterface : new kf0(binder);
    }
  }

}

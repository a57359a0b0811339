/*
 * Binder stub for the rewarded-video listener interface, forwarding each incoming call to the hf0
 * listener stored in the wrapped adapter.
 */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class ye0
    extends hk2 implements ve0 {
  public os b;

  public ye0(os b) {
    super("com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    this.b = b;
  }

  @Override
  public final boolean a(int code, Parcel data, Parcel reply, int flags) {
    boolean handled = false;

    // Codes map as 1 Z0, 2 N0, 3 l, 4 K0, 5 a(me0), 6 L0, 7 a(int), 8 m; unknown codes return
    // false without touching reply.
    switch (code) {
      case 5: {
        IBinder binder = data.readStrongBinder();
        me0 rewardItem;
        // A null binder yields a null item. An in-process object is used directly, and a remote
        // one is wrapped in the oe0 proxy.
        if (binder == null) {
          rewardItem = null;
        } else {
          IInterface localInterface = binder.queryLocalInterface(
              "com.google.android.gms.ads.internal.reward.client.IRewardItem");
          rewardItem = localInterface instanceof me0
              ? (me0) localInterface
              : new oe0(binder);
        }
        this.a(rewardItem);
        break;
      }
      case 6:
        this.L0();
        break;
      case 1:
        this.Z0();
        break;
      case 3:
        this.l();
        break;
      case 8:
        this.m();
        break;
      case 2:
        this.N0();
        break;
      case 4:
        this.K0();
        break;
      case 7:
        this.a(data.readInt());
        break;
      default:
        return false;
    }

    // Every handled code writes the no-exception header before true is returned.
    reply.writeNoException();
    handled = true;
    return handled;
  }

  /**
   * Like every handler here, it does nothing when b is null and casts adapter.f to hf0; this one
   * also clears holder.a.e after notifying.
   */
  @Override
  public final void K0() {
    os holder = this.b;
    if (holder != null) {
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.a(adapter);
      holder.a.e = null;
    }
  }

  @Override
  public final void L0() {
    os holder = this.b;
    if (holder != null) {
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.b(adapter);
    }
  }

  @Override
  public final void N0() {
    os holder = this.b;
    if (holder != null) {
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.d(adapter);
    }
  }

  @Override
  public final void Z0() {
    os holder = this.b;
    if (holder != null) {
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.c(adapter);
    }
  }

  @Override
  public final void l() {
    os holder = this.b;
    if (holder != null) {
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.g(adapter);
    }
  }

  @Override
  public final void m() {
    os holder = this.b;
    if (holder != null) {
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.f(adapter);
    }
  }

  @Override
  public final void a(int errorCode) {
    os holder = this.b;
    if (holder != null) {
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.a(adapter, errorCode);
    }
  }

  @Override
  public final void a(me0 rewardItem) {
    os holder = this.b;
    if (holder != null) {
      // The raw item is wrapped in we0 before it reaches the listener.
      we0 item = new we0(rewardItem);
      AbstractAdViewAdapter adapter = holder.a;
      hf0 listener = (hf0) adapter.f;
      listener.a(adapter, item);
    }
  }

  /**
   * Returns null for a null binder, the local object when the interface is in-process, or else a
   * new xe0 proxy.
   */
  public static ve0 a(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface localInterface = binder.queryLocalInterface(
        "com.google.android.gms.ads.internal.reward.client.IRewardedVideoAdListener");
    if (localInterface instanceof ve0) {
      return (ve0) localInterface;
    }
    return new xe0(binder);
  }

}

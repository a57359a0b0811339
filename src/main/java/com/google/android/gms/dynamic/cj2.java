/*
 * Broadcast receiver that, for every intent it receives, calls aj2.a with the owner given to its
 * constructor.
 */
package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class cj2 extends BroadcastReceiver {

    public final aj2 a;

  public cj2(aj2 owner) {
    this.a = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    aj2.a(this.a);
  }
}

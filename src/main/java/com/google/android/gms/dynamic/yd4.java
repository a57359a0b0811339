/*
 * Completion step for an xd4 background load, which installs the loaded list into the owner's
 * RecyclerView.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

public class yd4 extends xd4.b {
  public final xd4 d;
  public final Context c;

  public yd4(xd4 owner, Context context,
      Context listContext) {
    // Qualified superclass call that binds the inner class xd4.b to owner.
    owner.super(context, null);
    d = owner;
    c = listContext;
  }

  @Override
  public void onPostExecute(Object result) {
    ArrayList list = (ArrayList) result;
    super.a(list);
    xd4.a(d, list);
    // A new md4 adapter is built from the stored list, the list context c, d.u and the constant 1
    // on every completion.
    d.s = new md4(xd4.a(d), c,
        d.u, 1);
    d.q.setAdapter(xd4.b(d));
    // Runs yf's default transition on the list for the adapter change.
    yf.a(d.q, null);
  }
}

/*
 * Runs the base post-execute and stores the list in ul4 through its static setter. It then passes
 * the stored list to ul4's adapter through b() and calls yf.a on b.q with null.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;

/**
 * The first load of the tools of ul4: stores them and hands them to its adapter.
 */
public class vl4 extends ul4.b {
    public final ul4 b;

    public vl4(ul4 owner, ul4 parent) {
        owner.super(parent);
        this.b = owner;
    }

    @Override
    public void onPostExecute(Object result) {
        ArrayList list = (ArrayList) result;
        super.a(list);
        ul4.a(b, list);
        ul4.b(b).b(ul4.a(b));
        yf.a(b.q, null);
    }
}

/*
 * Finishes a list load for the outer yl4. It stores the loaded list in that view, passes the list
 * to the view's jn4-type field, then calls yf.a on the view's q.
 */
package com.google.android.gms.dynamic;

import java.util.ArrayList;

public class zl4 extends yl4.b {
    public final yl4 b;

    public zl4(yl4 owner, yl4 parent) {
        owner.super(parent, null);
        this.b = owner;
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(Object result) {
        ArrayList list = (ArrayList) result;
        // Lets the base task run its own post-execute step before the outer view is updated.
        super.a(list);
        yl4 outer = this.b;
        yl4.a(outer, list);
        yl4.b(outer).b(yl4.a(this.b));
        yf.a(this.b.q, null);
    }
}

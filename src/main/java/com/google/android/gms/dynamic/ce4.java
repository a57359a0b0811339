/*
 * Runs after its background work ends. It casts the result to an ArrayList and passes it to the
 * superclass and to be4.a, stores a new md4 in the owner's s, then sets be4.b's result as the
 * adapter of the owner's q.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

public class ce4 extends be4.b {
    public final be4 d;
    public final Context c;

    public ce4(be4 owner, Context context, Context context2) {
        owner.super(context, null);
        this.d = owner;
        this.c = context2;
    }

    @Override
    public void onPostExecute(Object result) {
        ArrayList arrayList = (ArrayList) result;
        super.a(arrayList);
        be4.a(this.d, arrayList);
        this.d.s = new md4(be4.a(this.d), c, this.d.u, 1);
        this.d.q.setAdapter(be4.b(this.d));
        yf.a(this.d.q, null);
    }
}

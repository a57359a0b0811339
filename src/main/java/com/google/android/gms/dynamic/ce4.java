package com.google.android.gms.dynamic;

import android.content.Context;

import java.util.ArrayList;

public class ce4 extends be4.b {
    public final be4 d;
    public final Context c;

    public ce4(be4 os, Context context, Context context2) {
        os.super(context, null);
        this.d = os;
        this.c = context2;
    }

    /**
     * The result must be an ArrayList, or the cast throws ClassCastException. The adapter is
     * rebuilt here before it is attached to q.
     */
    @Override
    public void onPostExecute(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        super.a(arrayList);
        be4.a(this.d, arrayList);
        be4 os = this.d;
        os.s = new md4(be4.a(os), c, os.u, 1);
        be4 os2 = this.d;
        os2.q.setAdapter(be4.b(os2));
        yf.a(this.d.q, null);
    }
}

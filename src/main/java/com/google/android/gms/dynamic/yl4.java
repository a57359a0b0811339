/*
 * After ul4's constructor has run, starts zl4 on the thread pool with this page as both arguments;
 * b passes its parent to ul4.b and ignores the zl4.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.AsyncTask;

/**
 * The left page of the tools edge below API 21, which loads its tools again through zl4.
 */
public class yl4 extends ul4 {
    public yl4(Context context) {
        super(context);
        new zl4(this, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class b extends ul4.b {
        public b(yl4 parent, zl4 unused) {
            super(parent);
        }
    }
}

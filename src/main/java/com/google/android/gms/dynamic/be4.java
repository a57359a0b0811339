/*
 * Edge page that passes its type, 1 unless told otherwise, and the left shortcut layout up to xd4.
 * Its k() starts a ce4 task, passing itself and c twice.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.AsyncTask;

import com.tools.vietbm.peopledge.R;

/**
 * The left page of link edge 1, and the base of the left page of link edge 2.
 */
public class be4 extends xd4 {
    public be4(Context context) {
        this(context, 1);
    }

    public be4(Context context, int type) {
        super(context, type, R.layout.shortcut_edge_view_left);
    }

    @Override
    public void k() {
        // THREAD_POOL_EXECUTOR runs this task alongside other AsyncTasks instead of queueing it on
        // the default serial executor.
        new ce4(this, c, c).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class b extends xd4.b {
        public b(Context context, Object unused) {
            super(context, unused);
        }
    }
}

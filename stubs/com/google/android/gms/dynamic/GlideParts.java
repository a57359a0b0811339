package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/*
 * Glide's engine types under the short names that the library fragments of this package use:
 * Resource (nk), Initializable (jk), BitmapPool (wk), DrawableResource (xn), Priority (bi),
 * DataSource (oi) and the active-resource queue (rj). Written from those fragments' calls.
 */

/** Resource. */
interface nk<T> {
    Class<T> c();

    T get();

    int b();

    void a();
}

/** Initializable. */
interface jk {
    void u();
}

/** BitmapPool. */
interface wk {
    void a(Bitmap bitmap);
}

/** DrawableResource. */
abstract class xn<T> implements nk<T> {
    final T b;

    xn(T drawable) {
        b = drawable;
    }

    @Override
    public T get() {
        return b;
    }
}

/** Priority. */
class bi {
}

/** DataSource. */
class oi {
}

/** ActiveResources: its reference queue, the stop flag e and the clean-up a. */
class rj {
    volatile boolean e;
    final ReferenceQueue<Object> c = new ReferenceQueue<>();

    /**
     * Empty in this stub, whereas Glide's ActiveResources clean-up removes the dead reference's
     * entry and releases its resource.
     */
    void a(b reference) {
    }

    static class b extends WeakReference<Object> {
        b(Object referent, ReferenceQueue<Object> queue) {
            super(referent, queue);
        }
    }
}

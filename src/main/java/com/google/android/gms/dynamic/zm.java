/*
 * Wraps a Bitmap as a sized resource. Its size comes from Util.getBitmapByteSize, and on release
 * the bitmap is returned to the wk pool.
 */
package com.google.android.gms.dynamic;

import android.graphics.Bitmap;

import com.bumptech.glide.util.Util;

public class zm implements nk, jk {
    public final Bitmap b;
    public final wk c;

    /**
     * A null bitmap gives null instead of a wrapper, so callers must check the result; a null pool
     * still fails in the constructor.
     */
    public static zm a(Bitmap bitmap, wk bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new zm(bitmap, bitmapPool);
    }

    public zm(Bitmap bitmap, wk pool) {
        ig.a(bitmap, "Bitmap must not be null");
        this.b = (Bitmap) bitmap;
        ig.a(pool, "BitmapPool must not be null");
        this.c = (wk) pool;
    }

    @Override
    public void u() {
        this.b.prepareToDraw();
    }

    @Override
    public Class<Bitmap> c() {
        return Bitmap.class;
    }

    @Override
    public Object get() {
        return this.b;
    }

    @Override
    public int b() {
        return Util.getBitmapByteSize(this.b);
    }

    @Override
    public void a() {
        // The bitmap goes back to the pool for reuse, so the holder must not draw it after this
        // call.
        this.c.a(this.b);
    }
}

/*
 * Wraps a Drawable as a resource, estimating its size from the intrinsic dimensions.
 */
package com.google.android.gms.dynamic;

import android.graphics.drawable.Drawable;

public final class zn extends xn<Drawable> {
    public zn(Drawable drawable) {
        super(drawable);
    }

    public static nk<Drawable> a(Drawable drawable) {
        if (drawable != null) {
            return new zn(drawable);
        }
        return null;
    }

    @Override
    public final Class<Drawable> c() {
        // Gives the drawable's runtime class, not Drawable.class.
        return (Class<Drawable>) ((Drawable) this.b).getClass();
    }

    @Override
    public final int b() {
        // Assumes 4 bytes per pixel, so 10x20 gives 800. When the size is -1 (no intrinsic size),
        // -1*20*4 = -80, and the result is clamped to 1.
        return Math.max(1, ((Drawable) this.b).getIntrinsicWidth() * ((Drawable) this.b).getIntrinsicHeight() * 4);
    }

    /**
     * Empty, so releasing this resource frees nothing.
     */
    @Override
    public final void a() {
    }
}

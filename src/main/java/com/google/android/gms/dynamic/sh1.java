/*
 * Forwards both outcomes of a pd0 callback to the holder's fl0 through futureResult.b.a and then
 * fl0.a. A descriptor is wrapped in an AutoCloseInputStream, so closing the stream also closes the
 * descriptor. An error becomes a jj0 built from its b and c.
 */
package com.google.android.gms.dynamic;

import android.os.ParcelFileDescriptor;

public final class sh1 extends pd0 {
    public final ph1 b;

    public sh1(ph1 holder) {
        super();
        this.b = holder;
    }

    @Override
    public final void a(ParcelFileDescriptor fileDescriptor) {
        fl0 futureResult = this.b.a;
        ParcelFileDescriptor.AutoCloseInputStream autoCloseInputStream = new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
        fl0.a(futureResult.b.a(autoCloseInputStream));
    }

    @Override
    public final void a(kj0 error) {
        fl0 futureResult = this.b.a;
        jj0 errorJson = new jj0(error.b, error.c);
        fl0.a(futureResult.b.a(errorJson));
    }
}

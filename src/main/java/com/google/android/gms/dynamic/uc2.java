/*
 * Walks the bytes of an rc2 from index 0 up to the size read at construction, so later size
 * changes are not seen. a returns d.f at cursor b and advances it, throwing NoSuchElementException
 * past the end, and next boxes that byte.
 */
package com.google.android.gms.dynamic;

import java.util.NoSuchElementException;

public final class uc2 implements yc2 {
    public int b;
    public final rc2 d;
    public final int c;

    public uc2(rc2 input) {
        this.d = input;
        this.b = 0;
        this.c = d.size();
    }

    @Override
    public final boolean hasNext() {
        return b < c;
    }

    @Override
    public Object next() {
        return a();
    }

    public final byte a() {
        int i = b;
        if (i >= c) {
            throw new NoSuchElementException();
        }
        b = i + 1;
        return d.f(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}

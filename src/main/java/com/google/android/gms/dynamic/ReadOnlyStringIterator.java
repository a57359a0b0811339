/*
 * Read-only list iterator over an UnmodifiableStringList's backing delegate, starting at a given
 * index. Moving and index calls go straight to the delegate's own iterator, so they see the
 * delegate as it is now. remove, set and add always throw UnsupportedOperationException, so the
 * list cannot be changed through this iterator.
 */
package com.google.android.gms.dynamic;

import java.util.ListIterator;

public final class ReadOnlyStringIterator implements ListIterator {
    public ListIterator<String> iterator;
    public final int startIndex;
    public final UnmodifiableStringList list;

    public ReadOnlyStringIterator(UnmodifiableStringList list, int startIndex) {
        this.list = list;
        this.startIndex = startIndex;
        // startIndex follows listIterator rules: it may run from 0 to the list size inclusive. For
        // example, index 2 on a 3-element list makes next return the third element, and index 3
        // starts at the end.
        this.iterator = list.delegate.listIterator(startIndex);
    }

    @Override // java.util.ListIterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.ListIterator
    public final Object next() {
        return (String) this.iterator.next();
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        return (String) this.iterator.previous();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override // java.util.ListIterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }
}

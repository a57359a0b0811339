/*
 * Growable list of primitive longs that keeps values in array c with count d, boxing only at the
 * List methods. Every mutator calls the inherited a() before changing anything, and size-changing
 * operations bump modCount while set does not. Reads and index checks go by d, not c.length, so
 * slots past d may hold stale values that nothing reads. Adding another ue2 copies arrays directly
 * instead of going element by element.
 */
package com.google.android.gms.dynamic;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class ue2 extends mc2 implements de2, of2, RandomAccess {

    static {
        new ue2(new long[0], 0).b = false;
    }

    /**
     * The backing store for the list.
     */
    public long[] c;

    /**
     * The size of the list distinct from the length of the array. That is, it is the number of
     * elements set in the list.
     */
    public int d;

    /**
     * Starts empty with room for 10 values.
     */
    public ue2() {
        c = new long[10];
        this.d = 0;
    }

    /**
     * Wraps the array as given; length becomes the element count and must not exceed array.length,
     * since later writes index into the array at d.
     */
    public ue2(long[] array, int length) {
        c = array;
        d = length;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        a();
        // Only the order of the bounds is checked here; a toIndex past d makes the copy length
        // negative, and arraycopy throws. Example: d=5, from 1, to 3 moves the values at 3..4 down
        // to 1..2 and leaves d=3.
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        System.arraycopy(c, toIndex, c, fromIndex, d - toIndex);
        d -= toIndex - fromIndex;
        modCount += 1;
    }

    /**
     * Appends {@code value} without boxing it.
     */
    public final void a(long value) {
        a();
        // Grows only when full: a length of 10 becomes 16, and a zero-length array becomes 1.
        if (d == c.length) {
            // Resize to 1.5x the size
            int length = ((d * 3) / 2) + 1;
            long[] newValues = new long[length];

            System.arraycopy(c, 0, newValues, 0, d);
            c = newValues;
        }

        c[d++] = value;
    }

    @Override
    public final void add(int position, Object value) {
        // The unboxing cast runs before any check, so a null value throws NullPointerException and
        // a non-Long throws ClassCastException, with the list unchanged.
        long longValue = (Long) value;
        a();
        // A position equal to d is allowed and appends.
        if (position < 0 || position > d) {
            throw new IndexOutOfBoundsException(g(position));
        }
        if (d < c.length) {
            // Shift everything over to make room
            System.arraycopy(c, position, c, position + 1, d - position);
        } else {
            // Resize to 1.5x the size
            int length = ((d * 3) / 2) + 1;
            // The two copies leave slot position open in the new array, so no separate shift is
            // needed. Example: d=10, position 4 gives a length-16 array with 0..3 and 5..10
            // filled.
            long[] newValues = new long[length];

            // Copy the elements up to position
            System.arraycopy(c, 0, newValues, 0, position);

            // Copy the elements after position
            System.arraycopy(c, position, newValues, position + 1, d - position);
            c = newValues;
        }

        c[position] = longValue;
        d++;
        modCount++;
    }

    @Override
    public final boolean add(Object o) {
        a(((Long) o).longValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection collection) {
        a();
        yd2.a(collection);
        if (!(collection instanceof ue2)) {
            // Collections of other types go through the superclass path one element at a time.
            return super.addAll(collection);
        }
        ue2 other = (ue2) collection;
        int added = other.d;
        // An empty source returns false and leaves modCount as it is.
        if (added == 0) {
            return false;
        }
        // Checks that the combined size fits in an int before computing it; Integer.MAX_VALUE - d
        // cannot overflow because d is never negative.
        int room = Integer.MAX_VALUE - d;
        if (room >= added) {
            int oldSize = d;
            int newSize = oldSize + added;
            long[] array = c;
            if (newSize > array.length) {
                // Grows to exactly the combined size, with no spare room. Example: d=3, length 5,
                // other.d=4 gives length 7; with length 10 nothing is copied.
                this.c = Arrays.copyOf(array, oldSize + added);
            }
            // When other is this list, c may already be the new array, which still holds the
            // original values, so a self-append duplicates them.
            System.arraycopy(other.c, 0, this.c, this.d, other.d);
            this.d += added;
            this.modCount++;
            return true;
        }
        throw new OutOfMemoryError();
    }

    @Override
    public final de2 b(int capacity) {
        // Returns a new list whose array is copied to exactly capacity, leaving this one
        // unchanged; a capacity below d throws. Example: d=3, capacity 8 gives a length-8 array
        // holding 3 elements.
        if (capacity >= d) {
            return new ue2(Arrays.copyOf(c, capacity), d);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ue2)) {
            return super.equals(o);
        }
        ue2 other = (ue2) o;
        if (this.d != other.d) {
            return false;
        }
        long[] otherValues = other.c;
        // Compares only the first d slots of each array.
        for (int i = 0; i < this.d; i++) {
            if (this.c[i] != otherValues[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int position) {
        f(position);
        return c[position];
    }

    /**
     * Unboxed read with the same bounds check as get.
     */
    public final long e(int index) {
        f(index);
        return c[index];
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < d; i++) {
            // Folds each element's yd2.a value with multiplier 31, starting from 1; only the first
            // d slots count.
            result = (result * 31) + yd2.a(c[i]);
        }
        return result;
    }

    @Override
    public final Object remove(int i) {
        a();
        f(i);
        long[] array = this.c;
        Object removed = Long.valueOf(array[i]);
        int size = this.d;
        // The tail is shifted left only when i is not the last index; the old last slot stays in
        // the array beyond the new d.
        if (i < size - 1) {
            System.arraycopy(array, i + 1, array, i, size - i - 1);
        }
        this.d--;
        this.modCount++;
        return removed;
    }

    @Override
    public final boolean remove(Object element) {
        a();
        for (int i = 0; i < d; i++) {
            // Each element is boxed before comparison, so only a Long can match; a null element
            // throws NullPointerException.
            if (element.equals(c[i])) {
                long[] array = this.c;
                // Only the first match is removed; the copy length d-i-1 is 0 for the last
                // element.
                System.arraycopy(array, i + 1, array, i, this.d - i - 1);
                this.d--;
                this.modCount++;
                return true;
            }
        }
        return false;
    }

    /**
     * The valid range is 0 to d-1, so an empty list rejects every index.
     */
    public final void f(int position) {
        if (position < 0 || position >= d) {
            throw new IndexOutOfBoundsException(g(position));
        }
    }

    @Override
    public final Object set(int index, Object element) {
        long longValue = (Long) element;
        a();
        f(index);
        long[] array = this.c;
        // set returns the old value and leaves modCount alone, since the size does not change.
        long previous = array[index];
        array[index] = longValue;
        return Long.valueOf(previous);
    }

    @Override
    public final int size() {
        return d;
    }

    public final String g(int index) {
        int size = this.d;
        // The message carries both the index and the current size d.
        return sh.a(35, "Index:", index, ", Size:", size);
    }
}

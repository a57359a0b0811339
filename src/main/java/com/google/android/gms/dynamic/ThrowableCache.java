/*
 * Keeps a list of Throwables per throwable in a concurrent map, and before each lookup drops keys
 * that have been polled from the reference queue.
 */
package com.google.android.gms.dynamic;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableCache {
    public final ConcurrentHashMap<gc2, List<Throwable>> suppressedMap = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getSuppressedExceptions(Throwable throwable, boolean reuseCachedList) {
        Reference<? extends Throwable> reference;

        while ((reference = referenceQueue.poll()) != null) {
            suppressedMap.remove(reference);
        }

        gc2 key = new gc2(throwable, null);
        List<Throwable> existing = suppressedMap.get((Object) key);

        // With the flag false this is a pure lookup that may return null; with it true, a missing
        // list is created.
        if (!reuseCachedList) {
            return existing;
        }

        if (existing != null) {
            return existing;
        }

        List<Throwable> newList = new Vector<>(2);
        // putIfAbsent settles races: if two threads both miss, one Vector is stored and the other
        // caller gets that one instead of its own.
        existing = suppressedMap.putIfAbsent(new gc2(throwable, referenceQueue), newList);

        return existing == null ? newList : existing;
    }
}

package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * Google Play services' common parts and Dagger under the short names that the library fragments
 * of this package use: the clock (ry, ty), the object wrapper (qz, beside pz), the binder stub
 * base (hk2), and Dagger's factory (gi2), DoubleCheck (hi2), InstanceFactory (ji2),
 * MapProviderFactory (ii2, ki2) and SetFactory (ni2, pi2).
 */

/** Clock. */
interface ry {
}

/** DefaultClock: a is the wall time, b the time since boot, both in milliseconds. */
class ty implements ry {
    long a() {
        return System.currentTimeMillis();
    }

    long b() {
        return SystemClock.elapsedRealtime();
    }
}

/** ObjectWrapper: wraps an object in this process, and C gives it back. */
class qz<T> extends pz.a {
    final T a;

    qz(T object) {
        a = object;
    }

    /**
     * Gives null for any wrapper other than qz in this stub, whereas ObjectWrapper.unwrap reads
     * the object from a remote wrapper's binder by reflection or throws IllegalArgumentException.
     */
    static Object C(pz wrapper) {
        return wrapper instanceof qz ? ((qz<?>) wrapper).a : null;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

/** Binder stub: transactions go to a(). */
abstract class hk2 extends Binder implements IInterface {
    hk2(String descriptor) {
        attachInterface(this, descriptor);
    }

    abstract boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return a(code, data, reply, flags) || super.onTransact(code, data, reply, flags);
    }
}

/** Factory. */
interface gi2<T> extends qi2<T> {
}

/** DoubleCheck: the delegate is asked once. */
final class hi2 {
    static <T> qi2<T> a(final qi2<T> delegate) {
        return new qi2<T>() {
            boolean done;
            T value;

            @Override
            public synchronized T get() {
                if (!done) {
                    value = delegate.get();
                    done = true;
                }
                return value;
            }
        };
    }
}

/** InstanceFactory. */
final class ji2 implements gi2<Object> {
    final Object a;

    ji2(Object instance) {
        a = instance;
    }

    /**
     * Accepts null in this stub, unlike Dagger's InstanceFactory.create, which throws on a null
     * instance.
     */
    static ji2 b(Object instance) {
        return new ji2(instance);
    }

    @Override
    public Object get() {
        return a;
    }
}

/** MapProviderFactory: the providers by key. */
final class ii2 implements gi2<Map<Object, qi2>> {
    final Map<Object, qi2> a;

    ii2(Map<Object, qi2> providers) {
        a = providers;
    }

    static ki2 a(int size) {
        return new ki2();
    }

    @Override
    public Map<Object, qi2> get() {
        return a;
    }
}

final class ki2 {
    final Map<Object, qi2> a = new LinkedHashMap<>();

    ki2 a(Object key, qi2 provider) {
        a.put(key, provider);
        return this;
    }

    ii2 a() {
        return new ii2(a);
    }
}

/** SetFactory: a gives one element each, b a collection each. */
final class ni2 implements gi2<Set<Object>> {
    final List<qi2> a;
    final List<qi2> b;

    ni2(List<qi2> individual, List<qi2> collections) {
        a = individual;
        b = collections;
    }

    static pi2 a(int individualSize, int collectionSize) {
        return new pi2();
    }

    /**
     * This stub returns a mutable set and keeps null elements, while Dagger's SetFactory rejects a
     * null element and returns an unmodifiable set.
     */
    @Override
    public Set<Object> get() {
        Set<Object> values = new LinkedHashSet<>();
        for (qi2 provider : a) {
            values.add(provider.get());
        }
        for (qi2 provider : b) {
            values.addAll((Collection<?>) provider.get());
        }
        return values;
    }
}

final class pi2 {
    final List<qi2> a = new ArrayList<>();
    final List<qi2> b = new ArrayList<>();

    ni2 a() {
        return new ni2(a, b);
    }
}

package com.google.android.gms.dynamic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/*
 * Google Analytics for Firebase (measurement) under the short names that the library fragments of
 * this package use: the ad exposure tracker with its host and logger, flags (k43, e43, ma3, rc3),
 * suppliers (q43, t43 and the gb3, kc3, xb3 values), the service and upload parts (yi3, xl3, cm3,
 * an3, en3, pi3, s13, vd3, dc3) and the SafeParcelable base (ay, be3). A plain stand-in: there is
 * no measurement service here, so a flag reads as its default and nothing is uploaded.
 */

/** Counts the ad units on screen: the data AdImpressionCounter updates. */
class AdExposureTracker {
    final Host host = new Host();
    final Map<String, Integer> adCounts = new HashMap<>();
    final Map<String, Long> adStartTimes = new HashMap<>();
    long firstAdTime;

    void checkInitialized() {
    }

    Logger logger() {
        return new Logger();
    }

    static class Host {
        void checkOnWorkerThread() {
        }
    }

    static class Logger {
        final Level warning = new Level();
    }

    static class Level {
        void log(String message) {
            Log.w("FA", message);
        }
    }
}

final class Checks {
    static String checkNotEmpty(String string) {
        if (string == null || string.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}

/** The flag store of one package. */
final class k43 {
    final Uri a;

    k43(Uri uri) {
        a = uri;
    }
}

/** A flag: no flag service here, so it reads as its default. */
class e43<T> {
    final T b;

    e43(T defaultValue) {
        b = defaultValue;
    }

    /**
     * Both overloads ignore the store and the name and always read as the given default, unlike a
     * real measurement flag, whose value its flag store can override.
     */
    static e43<Boolean> a(k43 store, String name, boolean defaultValue) {
        return new e43<>(defaultValue);
    }

    static e43<Long> a(k43 store, String name, long defaultValue) {
        return new e43<>(defaultValue);
    }

    T a() {
        return b;
    }
}

interface ma3 {
    boolean a();

    boolean b();

    boolean c();
}

interface rc3 {
    boolean a();
}

/** Supplier. */
interface q43<T> {
    T get();
}

/** Suppliers.ofInstance. */
class t43<T> implements q43<T> {
    final T a;

    t43(T instance) {
        a = instance;
    }

    @Override
    public T get() {
        return a;
    }
}

interface gb3 {
}

interface kc3 {
}

interface xb3 {
}

class jb3 implements gb3 {
}

class jc3 implements kc3 {
}

class wb3 implements xb3 {
}

/** SafeParcelable base. */
abstract class ay implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}

class be3 implements Parcelable.Creator<ce3> {
    /**
     * Always null here, whereas a Parcelable.Creator normally rebuilds the object from the parcel,
     * so p43.a gives null even when the parcel marks a value as present.
     */
    @Override
    public ce3 createFromParcel(Parcel parcel) {
        return null;
    }

    @Override
    public ce3[] newArray(int size) {
        return new ce3[size];
    }
}

/** The measurement store: its preferences and its clock (a_3.n). */
class yi3 {
    final a_3 a_3 = new a_3();
    SharedPreferences b;

    void g() {
    }

    static SharedPreferences a(yi3 store) {
        return store.b;
    }

    static class a_3 {
        ry n = new ty();
    }
}

class bj3 {
}

class xl3 {
    Object c;

    static void a(xl3 owner, yl3 callback, boolean connected) {
    }

    cm3 o() {
        return new cm3();
    }
}

class cm3 {
    void g() {
    }

    void t() {
    }

    void a(Runnable runnable) {
        runnable.run();
    }
}

class km3 implements Runnable {
    km3(cm3 owner, Object callback) {
    }

    @Override
    public void run() {
    }
}

class yl3 {
}

class an3 {
    Object a;

    pi3 c() {
        return new pi3();
    }
}

interface en3 {
    boolean a(int startId);

    void a(Intent intent);
}

/** The measurement log; n is its verbose level. */
class pi3 {
    final Level n = new Level();

    static class Level {
        void a(String message) {
            Log.v("FA", message);
        }

        void a(String message, Object value) {
            Log.v("FA", message + ": " + value);
        }
    }
}

/** Binder stub base of the measurement service interfaces. */
abstract class s13 extends hk2 {
    s13(String descriptor) {
        super(descriptor);
    }
}

interface vd3 extends android.os.IInterface {
}

final class p43 {
    static <T extends Parcelable> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}

abstract class dc3 extends ud3 {
    abstract void a(Bundle bundle);
}

class tj3 {
}

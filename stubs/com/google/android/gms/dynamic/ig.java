package com.google.android.gms.dynamic;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * Static members of several small libraries under one short name: the locale changer's
 * delegate p and its base-context set-up; the null checks and logging of the library fragments;
 * the file picker's Uri to File.
 */
public class ig {
    public static b04 p;

    public static Context a(Context context) {
        return p == null ? context : p.a(context);
    }

    public static <T> T b(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void c(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    /* The library fragments' overloads: null and argument checks, logging, futures, MIME types,
     * phenotype URIs, memoized suppliers, and the SafeParcel writer and reader. */

    public static <T> T a(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> void a(T builderField, Class<T> type) {
        if (builderField == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static String e(String string) {
        return Checks.checkNotEmpty(string);
    }

    public static void d(String message, Throwable cause) {
        Log.w("Ads", message, cause);
    }

    public static void s(String message) {
        Log.w("Ads", message);
    }

    public static <T> q43<T> a(q43<T> delegate) {
        return delegate;
    }

    public static Uri l(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }

    public static n52 f(Object value) {
        fl0<Object> future = new fl0<>();
        future.complete(value);
        return future;
    }

    public static void a(n52 future, String tag) {
    }

    public static void a(n52 future, Object callback, Executor executor) {
    }

    public static Object a(lr2 response) {
        return null;
    }

    public static boolean i(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    public static boolean h(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static int a(Parcel parcel) {
        parcel.writeInt(0xFFFF0000 | 20293);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void o(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void a(Parcel parcel, int id, long value) {
        parcel.writeInt((8 << 16) | id);
        parcel.writeLong(value);
    }

    public static void a(Parcel parcel, int id, boolean value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void a(Parcel parcel, int id, String value, boolean writeNull) {
        if (value != null) {
            int start = c(parcel, id);
            parcel.writeString(value);
            o(parcel, start);
        } else if (writeNull) {
            parcel.writeInt(id);
        }
    }

    public static void a(Parcel parcel, int id, Bundle value, boolean writeNull) {
        if (value != null) {
            int start = c(parcel, id);
            parcel.writeBundle(value);
            o(parcel, start);
        } else if (writeNull) {
            parcel.writeInt(id);
        }
    }

    private static int c(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * This stub reads the object header without checking its id against the one a(Parcel) writes.
     * SafeParcelReader's header check throws on such a mismatch.
     */
    public static int b(Parcel parcel) {
        int header = parcel.readInt();
        int size = n(parcel, header);
        return parcel.dataPosition() + size;
    }

    public static void m(Parcel parcel, int header) {
        int size = n(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static <T extends Parcelable> T a(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = n(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    /**
     * SafeParcelReader throws its own ParseException at this point. This stub throws
     * IllegalStateException, so a catch of ParseException will not see it.
     */
    public static void f(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    private static int n(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /**
     * The file picker's pick as a File.
     */
    public static File a(Uri uri) {
        return new File(uri.getPath());
    }
}

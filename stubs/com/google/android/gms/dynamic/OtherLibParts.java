package com.google.android.gms.dynamic;

import android.util.SparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeoutException;

/*
 * Smaller libraries under the short names that the library fragments of this package use:
 * Gson's adapter types (qs3, rs3, ru3, su3, uu3, tu3, ns3, qu3), handed on to the real Gson
 * reader, writer and ISO 8601 parser; Guava's future with a timeout (n52, TimedFuture,
 * FutureTimeoutException), on the JDK's CompletableFuture; the desugar runtime's weak identity
 * key (gc2); Tink's engine and key types (nb2, j62, mb2, fb2); and ExoPlayer's extractor and
 * media-period types (um2, vm2, wn2, hn2, al2, xp2, aq2, yp2, ap2), a plain stand-in that plays
 * nothing.
 */

/** TypeAdapter. */
abstract class qs3<T> {
    abstract void a(uu3 writer, T value) throws IOException;

    abstract T a(su3 reader);
}

/** TypeAdapterFactory. */
interface rs3 {
    <T> qs3<T> a(Gson gson, ru3<T> typeToken);
}

/** TypeToken: a is the raw type. */
class ru3<T> {
    final Class<? super T> a;

    ru3(Class<? super T> rawType) {
        a = rawType;
    }
}

/** JsonReader. */
class su3 {
    final JsonReader r;

    su3(JsonReader reader) {
        r = reader;
    }

    tu3 s() {
        try {
            return tu3.valueOf(r.peek().name());
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    void p() {
        try {
            r.nextNull();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }

    String q() {
        try {
            return r.nextString();
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
    }
}

/** JsonToken. */
enum tu3 { BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT }

/** JsonWriter. */
class uu3 {
    final JsonWriter w;

    uu3(JsonWriter writer) {
        w = writer;
    }

    void g() throws IOException {
        w.nullValue();
    }

    void c(String value) throws IOException {
        w.value(value);
    }
}

/** JsonSyntaxException. */
class ns3 extends JsonParseException {
    ns3(String message, Throwable cause) {
        super(message, cause);
    }
}

/** ISO8601Utils. */
final class qu3 {
    static Date a(String date, ParsePosition position) throws ParseException {
        return ISO8601Utils.parse(date, position);
    }
}

/** ListenableFuture. */
interface n52<V> extends Future<V> {
}

/** TimeoutFuture: the delegate, its timer and the result it is given. */
class TimedFuture<V> extends CompletableFuture<V> {
    n52<V> delegate;
    ScheduledFuture<?> timer;

    TimedFuture(n52<V> delegate) {
        this.delegate = delegate;
    }

    /**
     * Blocks the calling thread on future.get() and turns interruption into cancellation, unlike
     * Guava's setFuture, which returns at once and copies the result when the given future
     * completes.
     */
    boolean setFuture(n52<V> future) {
        try {
            return complete(future.get());
        } catch (ExecutionException e) {
            return completeExceptionally(e.getCause());
        } catch (InterruptedException | CancellationException e) {
            return cancel(false);
        }
    }

    boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}

class FutureTimeoutException extends TimeoutException {
    FutureTimeoutException(String message, Object unused) {
        super(message);
    }
}

/** Weak key that matches only the same throwable. */
final class gc2 extends WeakReference<Throwable> {
    final int a;

    gc2(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        a = System.identityHashCode(referent);
    }

    @Override
    public int hashCode() {
        return a;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null || other.getClass() != gc2.class) {
            return false;
        }
        gc2 key = (gc2) other;
        return a == key.a && get() == key.get();
    }
}

/** EngineWrapper. */
interface nb2 {
    Object a(String algorithm, Provider provider) throws GeneralSecurityException;
}

/** HybridDecrypt. */
interface j62 {
}

/** EllipticCurves.PointFormatType. */
class mb2 {
}

/** DemHelper. */
class fb2 {
}

/** Extractor. */
interface um2 {
}

/** ExtractorsFactory. */
interface vm2 {
    um2[] a();
}

class wn2 implements um2 {
}

class hn2 implements um2 {
}

/** Format: g is the sample MIME type. */
class al2 {
    String g;
}

/** TrackGroup. */
class xp2 {
    /**
     * The formats are dropped in this stub, whereas ExoPlayer's TrackGroup keeps them and requires
     * at least one.
     */
    xp2(al2... formats) {
    }
}

/** TrackGroupArray. */
class aq2 {
    /**
     * The groups are dropped, unlike ExoPlayer's TrackGroupArray, which holds them.
     */
    aq2(xp2... groups) {
    }
}

/** SinglePeriodTimeline. */
class yp2 {
    /**
     * The duration and seekability are dropped, unlike ExoPlayer's SinglePeriodTimeline, which
     * reports them.
     */
    yp2(long durationUs, boolean seekable) {
    }
}

/** ExtractorMediaPeriod's state, as zo2 reads and sets it. */
class ap2 {
    boolean I;
    boolean u;
    boolean t;
    boolean C;
    zm2 s;
    final SparseArray<a> q = new SparseArray<>();
    final b m = new b();
    boolean[] B;
    boolean[] A;
    long z;
    aq2 y;
    c g;
    d r;

    /** A sample queue and the format it has read. */
    static class a {
        /**
         * Always null in this stub, as if no format had been read yet, whereas ExoPlayer's sample
         * queue gives the format it has read.
         */
        al2 d() {
            return null;
        }
    }

    /** The load condition. */
    static class b {
        void c() {
        }
    }

    interface c {
        void a(yp2 timeline, Object manifest);
    }

    interface d {
        void a(ap2 period);
    }
}

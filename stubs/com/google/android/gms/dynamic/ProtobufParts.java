package com.google.android.gms.dynamic;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
 * Protocol Buffers (lite and nano) under the short names that the library fragments of this
 * package use: the list base and its mutability flag (mc2, de2, of2), the message and builder
 * bases (xd2, ef2, ff2, lf2, pf2, nh2), the input and output streams (ad2, yg2, ah2, ih2, bh2),
 * the byte string (rc2, yc2) and the extension and string-list types. Written from those
 * fragments' calls; nothing is parsed.
 */

/** AbstractProtobufList: mutators call a() while b says the list is mutable. */
abstract class mc2<E> extends AbstractList<E> {
    boolean b = true;

    void a() {
        if (!b) {
            throw new UnsupportedOperationException();
        }
    }
}

/** ProtobufList: a copy with a new capacity. */
interface de2 {
    de2 b(int capacity);
}

/** PrimitiveNonBoxingCollection. */
interface of2 {
}

/** CodedInputStream over a byte range. */
final class ad2 {
    static Object a(byte[] buffer, int offset, int length, boolean immutable) {
        // Returns a plain ByteArrayInputStream over the range and ignores immutable, where
        // protobuf's CodedInputStream.newInstance returns a CodedInputStream.
        return new ByteArrayInputStream(buffer, offset, length);
    }
}

/** MessageLite with its builder. */
interface ef2 {
    a f();

    interface a {
        a a(ef2 other);

        Object i();
    }
}

/** MessageLiteOrBuilder. */
interface ff2 {
}

/** Parser. */
interface lf2<T> {
}

/** RawMessageInfo. */
final class pf2 {
    /**
     * The arguments are dropped here, whereas protobuf's RawMessageInfo keeps the default
     * instance, the info string and the objects it uses to build the message schema.
     */
    pf2(Object defaultInstance, String info, Object[] objects) {
    }
}

/** The switch map of a message's method numbers. */
final class nh2 {
    static final int[] a = {1, 2, 3, 4, 5, 6, 7};
}

/** GeneratedMessageLite, its registry of default instances, builder and parser. */
abstract class xd2<M extends xd2<M, B>, B extends xd2.a<M, B>> {
    static Map<Object, Object> zzhkt = new ConcurrentHashMap<>();

    public abstract Object a(int method, Object arg0, Object arg1);

    static class a<M extends xd2<M, B>, B extends a<M, B>> {
        M c;

        a(M defaultInstance) {
            c = defaultInstance;
        }

        void k() {
        }
    }

    static class c<T extends xd2<T, ?>> implements lf2<T> {
        c(T defaultInstance) {
        }
    }
}

/** ByteString. */
abstract class rc2 {
    abstract int size();

    abstract byte f(int index);
}

/** ByteString.ByteIterator. */
interface yc2 extends java.util.Iterator {
}

interface ExtensionDescriptor<T extends ExtensionDescriptor<T>> {
}

class ExtensionFieldSet<T extends ExtensionDescriptor<T>> {
}

class ExtensionLookup {
}

class ProtoMessage {
}

class ProtoWriter {
}

/** UnmodifiableLazyStringList over its delegate. */
class UnmodifiableStringList {
    final List<String> delegate;

    UnmodifiableStringList(List<String> delegate) {
        this.delegate = delegate;
    }
}

/** MessageInfo. */
class df2 {
}

interface ConfigSource {
}

/** Nano: ExtendableMessageNano with no unknown fields. */
abstract class ah2<M extends ah2<M>> {
    Object b;
    int a;

    /**
     * Writes nothing in this stub, and c sizes the message at zero, while nano's
     * ExtendableMessageNano writes and counts its unknown fields.
     */
    void a(yg2 output) throws bh2 {
    }

    int c() {
        return 0;
    }
}

/** Nano: a message field holding an int32. */
class ih2 {
    int b;
}

/** Nano: OutOfSpaceException. */
class bh2 extends IOException {
    bh2(int position, int limit) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space (pos "
                + position + " limit " + limit + ").");
    }
}

/** Nano: CodedOutputByteBufferNano, writing varints, tags and strings into a. */
final class yg2 {
    final ByteBuffer a;

    yg2(ByteBuffer buffer) {
        a = buffer;
    }

    void a(int field, int value) throws bh2 {
        b(field, 0);
        if (value >= 0) {
            b(value);
        } else {
            a((long) value);
        }
    }

    void a(int field, String value) throws bh2 {
        b(field, 2);
        byte[] bytes = value.getBytes(yd2.a);
        b(bytes.length);
        if (a.remaining() < bytes.length) {
            throw new bh2(a.position(), a.limit());
        }
        a.put(bytes);
    }

    void b(int field, int wireType) throws bh2 {
        b((field << 3) | wireType);
    }

    void b(int value) throws bh2 {
        a(value & 0xFFFFFFFFL);
    }

    private void a(long value) throws bh2 {
        do {
            if (!a.hasRemaining()) {
                throw new bh2(a.position(), a.limit());
            }
            byte low = (byte) (value & 0x7F);
            value >>>= 7;
            a.put(value == 0 ? low : (byte) (low | 0x80));
        } while (value != 0);
    }

    static int c(int field, int value) {
        return c(field) + (value >= 0 ? d(value) : 10);
    }

    static int b(int field, String value) {
        int length = value.getBytes(yd2.a).length;
        return c(field) + d(length) + length;
    }

    static int c(int field) {
        return d(field << 3);
    }

    static int d(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}

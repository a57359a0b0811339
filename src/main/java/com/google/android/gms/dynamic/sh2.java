/*
 * Serializes a message with three optional fields, numbered 1 to 3, and then lets the superclass
 * write its own part. a writes each non-null field, and c returns the byte count for the same
 * fields. The two methods must change together, or the computed size and the written output will
 * disagree.
 */
package com.google.android.gms.dynamic;

public final class sh2 extends ah2<sh2> {
    public ih2 c = null;
    public String d = null;
    public byte[] e = null;

    public sh2() {
        this.b = null;
        this.a = -1;
    }

    @Override
    public final void a(yg2 outputWriter) throws bh2 {
        ih2 subMessage = this.c;
        if (subMessage != null && subMessage != null) {
            outputWriter.a(1, subMessage.b);
        }
        String label = this.d;
        if (label != null) {
            outputWriter.a(2, label);
        }
        byte[] payload = this.e;
        if (payload != null) {
            // Field 3 is written as a header, then the byte count, then the raw bytes; c counts
            // the same three parts.
            outputWriter.b(3, 2);
            outputWriter.b(payload.length);
            int remaining = outputWriter.a.remaining();
            int payloadLength = payload.length;
            // When the buffer lacks room, bh2 is thrown with the buffer's position and limit. By
            // then the header and length are already written, but none of the payload bytes have
            // been copied.
            if (remaining < payloadLength) {
                throw new bh2(outputWriter.a.position(), outputWriter.a.limit());
            }
            outputWriter.a.put(payload, 0, payloadLength);
        }
        super.a(outputWriter);
    }

    @Override
    public final int c() {
        super.c();
        ih2 subMessage = this.c;
        int i = 0;
        if (subMessage != null && subMessage != null) {
            i = 0 + yg2.c(1, subMessage.b);
        }
        String label = this.d;
        if (label != null) {
            i += yg2.b(2, label);
        }
        byte[] payload = this.e;
        if (payload != null) {
            i = i + yg2.c(3) + yg2.d(payload.length) + payload.length;
        }
        return i;
    }
}

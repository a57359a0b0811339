package com.google.android.gms.dynamic;

import android.media.AudioFormat;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the audio-recording library's WAV recorder (not served): 16-bit PCM after a
 * 44-byte RIFF header whose sizes b() fills in when the recording stops.
 */
public class gh4 extends xg4 {
    public gh4(ah4 transport, File file) {
        super(transport, file);
    }

    @Override
    public void c() throws IOException {
        d.write(new byte[44]);
    }

    public void b() throws IOException {
        bh4.a source = (bh4.a) ((ah4.a) a).a;
        source.e = false;
        c.shutdown();
        try {
            c.awaitTermination(2, TimeUnit.SECONDS);
        } catch (InterruptedException ignored) {
        }
        if (source.c != null) {
            source.c.stop();
            source.c.release();
        }
        d.close();
        int channels = source.a.c == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        int rate = source.a.d;
        int dataSize = (int) (b.length() - 44);
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + dataSize).put("WAVE".getBytes())
                .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels)
                .putInt(rate).putInt(rate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt(dataSize);
        try (RandomAccessFile file = new RandomAccessFile(b, "rw")) {
            file.write(header.array());
        }
    }
}

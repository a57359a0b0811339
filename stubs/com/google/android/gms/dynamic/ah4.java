package com.google.android.gms.dynamic;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the audio-recording library's transport (not served): pulls audio from the source
 * into a stream while the source's pull flag is set, handing each chunk to a listener on the main
 * thread.
 */
public interface ah4 {
    void a(OutputStream out) throws IOException;

    interface c {
        void a(yg4 chunk);
    }

    abstract class a implements ah4 {
        public final bh4 a;

        public a(bh4 source) {
            a = source;
        }
    }

    class b extends a {
        public final c b;
        public final Handler c = new Handler(Looper.getMainLooper());

        public b(bh4 source, c listener) {
            super(source);
            b = listener;
        }

        @Override
        public void a(OutputStream out) throws IOException {
            bh4.a source = (bh4.a) a;
            AudioRecord record = source.a();
            byte[] buffer = new byte[source.b];
            while (source.e) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                    if (b != null) {
                        yg4 chunk = new yg4.a(buffer.clone(), read);
                        c.post(() -> b.a(chunk));
                    }
                }
            }
            record.stop();
        }
    }
}

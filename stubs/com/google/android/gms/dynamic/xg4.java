package com.google.android.gms.dynamic;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the audio-recording library's recorder base (not served): a() opens the file and
 * runs the transport on its own thread (task e on executor c) until the source's flag clears.
 */
public abstract class xg4 implements ch4 {
    public final ah4 a;
    public final File b;
    public final ExecutorService c = Executors.newSingleThreadExecutor();
    public OutputStream d;
    public final Runnable e;

    public xg4(ah4 transport, File file) {
        a = transport;
        b = file;
        e = () -> {
            try {
                a.a(d);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        };
    }

    public void a() {
        try {
            d = new FileOutputStream(b);
            c();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        c.submit(e);
    }

    /**
     * Writes what comes before the audio data.
     */
    public void c() throws IOException {
    }
}

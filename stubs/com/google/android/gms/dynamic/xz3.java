package com.google.android.gms.dynamic;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement for the download-manager library, not served here: a is its queue, which downloads
 * each request over HTTP on a pool of threads into the request's file and reports to the request's
 * listener on the main thread.
 */
public class xz3 {
    public b a;

    public xz3(int threads) {
        a = new b(threads);
    }

    public boolean a() {
        return a == null;
    }

    public void a(String message) {
        if (a()) {
            throw new IllegalStateException(message);
        }
    }

    public static class b {
        public ExecutorService a;
        public Set<Integer> b = ConcurrentHashMap.newKeySet();
        public int c;
        public Handler d = new Handler(Looper.getMainLooper());

        public b(int threads) {
            a = Executors.newFixedThreadPool(threads);
        }

        /**
         * 64 when no download of that id is queued or running, else 2.
         */
        public int a(int id) {
            return b.contains(id) ? 2 : 64;
        }

        /**
         * The request's retry policy f and priority l are never read. Each download is tried once
         * and starts in the order it was queued, unlike the library, which retries by policy and
         * orders its queue by priority.
         */
        public int a(qz3 request) {
            request.c = ++c;
            b.add(request.c);
            a.execute(() -> b(request));
            return request.c;
        }

        public void a() {
            a.shutdownNow();
        }

        public void b(qz3 request) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.b.toString()).openConnection();
                if (connection.getResponseCode() / 100 != 2) {
                    throw new java.io.IOException("HTTP " + connection.getResponseCode());
                }
                long total = connection.getContentLengthLong();
                File file = new File(request.e.getPath());
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    for (int count; (count = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, count);
                        done += count;
                        long downloaded = done;
                        d.post(() -> request.j.a(request, total, downloaded, total > 0 ? (int) (downloaded * 100 / total) : 0));
                    }
                }
                b.remove(request.c);
                d.post(() -> request.j.a(request));
            } catch (Exception e) {
                b.remove(request.c);
                d.post(() -> request.j.a(request, 1, String.valueOf(e.getMessage())));
            }
        }
    }
}

/*
 * Keeps one process-wide iw2, created lazily under lock b and then reused by every request this
 * class sends. The w03.v2 flag is read once, at first creation, to choose the network and cache
 * directory; later flag changes do not replace the instance. a(String) and the instance a(int,
 * ...) only enqueue a request and return a future. Both need the instance to exist, so a(Context)
 * or the constructor must run first.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import java.io.File;
import java.util.Map;

public final class sj0 {
    public static iw2 a;
    public static final Object b = new Object();

    public sj0(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Uses the application context when one exists, so the static instance is built from it;
        // otherwise the given context is used.
        if (applicationContext != null) {
            context = applicationContext;
        }
        a(context);
    }

    public static iw2 a(Context context) {
        synchronized (b) {
            if (sj0.a == null) {
                w03.a(context);
                iw2 queue;
                if (((Boolean) ax2.i.f.a(w03.v2)).booleanValue()) {
                    hj0 binaryNetwork = new hj0(context, new mf0());
                    File diskCacheDir = new File(context.getCacheDir(), "admob_volley");
                    // 0x1400000 is 20,971,520 and the other branch's 0x500000 is 5,242,880; each
                    // value goes to pa0 with its own cache directory.
                    queue = new iw2(new pa0(diskCacheDir, 0x1400000), binaryNetwork);
                    // queue.a() runs before the instance is published to sj0.a.
                    queue.a();
                }
                else {
                    o90 defaultHttpNetwork = new o90(new mf0());
                    File legacyCacheDir = new File(context.getCacheDir(), "volley");
                    queue = new iw2(new pa0(legacyCacheDir, 0x500000), defaultHttpNetwork);
                    queue.a();
                }
                sj0.a = queue;
            }
            return sj0.a;
        }
    }

    public static n52<lr2> a(String url) {
        fl0<lr2> resultPromise = new fl0<>();
        sj0.a.a(new yj0(url, resultPromise));
        return resultPromise;
    }

    public final n52<String> a(int method, String url, Map<String, String> headers, byte[] body) {
        wj0<String> responseListener = new wj0<>(null);
        vj0 errorListener = new vj0(url, responseListener);
        sk0 requestInfo = new sk0(null);
        tj0 stringRequest = new tj0(method, url, responseListener, errorListener, body, headers, requestInfo);
        // requestInfo records the request only when sk0.a() is true. An mn0 thrown there is
        // reported through ig.s, and the request is still enqueued.
        if (sk0.a()) {
            try {
                requestInfo.a(url, "GET", stringRequest.b(), stringRequest.n());
            }
            catch (mn0 e) {
                ig.s(e.getMessage());
            }
        }
        sj0.a.a(stringRequest);
        // The same wj0 that was given to the request as its listener is returned as the future.
        return responseListener;
    }
}

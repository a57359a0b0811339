package com.google.android.gms.dynamic;

/**
 * Replacement for the download-manager library: download callbacks, on the main thread: a(request)
 * done, a(request, code, message) failed, a(request, total, downloaded, percent) progress.
 */
public interface vz3 {
    void a(qz3 request);

    void a(qz3 request, int errorCode, String errorMessage);

    void a(qz3 request, long totalBytes, long downloadedBytes, int progress);
}

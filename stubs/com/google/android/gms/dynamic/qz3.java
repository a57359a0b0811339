package com.google.android.gms.dynamic;

import android.net.Uri;

/**
 * Replacement for the download-manager library: one download, b the address, c its id in the
 * manager, e the file Uri it is saved to, f its retry policy, j its listener, l its priority.
 */
public class qz3 {
    public Uri b;
    public int c;
    public Uri e;
    public oz3 f;
    public vz3 j;
    public a l;

    public qz3(Uri uri) {
        b = uri;
    }

    public enum a {
        LOW, NORMAL, HIGH
    }
}

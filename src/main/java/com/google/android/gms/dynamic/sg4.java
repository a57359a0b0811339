/*
 * Data access for vg4 rows: a() returns them all, and the other methods each take one row.
 */
package com.google.android.gms.dynamic;

import java.util.List;

/**
 * Reads and writes the recordings table (RecordingDao).
 */
public interface sg4 {
    void a(vg4 item);

    List<vg4> a();

    void b(vg4 item);

    void c(vg4 item);
}

/*
 * Passes each call to the sg4 it wraps: a() reads every row, a(item) updates the row with item's
 * id, and b(item) deletes it.
 */
package com.google.android.gms.dynamic;

import java.util.List;

/**
 * The recordings as the list screen uses them: all of them, renamed or deleted ones written back.
 */
public class ug4 {
    public final sg4 a;

    public ug4(sg4 dao) {
        a = dao;
    }

    public List<vg4> a() {
        return a.a();
    }

    public void a(vg4 item) {
        a.b(item);
    }

    public void b(vg4 item) {
        a.c(item);
    }
}

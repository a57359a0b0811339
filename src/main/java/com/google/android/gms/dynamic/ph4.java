/*
 * The rh4 presenter calls these methods on its screen, mostly with list positions. b(int, vg4) may
 * throw IOException, and rh4 reports that through b(String).
 */
package com.google.android.gms.dynamic;

import java.io.IOException;

/**
 * What the recordings presenter asks of its screen: the list, the player and the dialogs.
 */
public interface ph4 {
    void r();

    void m();

    void t();

    void p();

    void a(Integer position);

    void g(int position);

    void c(int position);

    void h(int position);

    void b(int position, vg4 item) throws IOException;

    void b(Integer position);

    void f(int position);

    void d(int position);

    void e(int position);

    void a(int position, vg4 item);

    void b(String message);
}

/*
 * IInterface with one Bundle method and eleven methods taking a pz; b and c also take an int, and
 * one a also takes a gf0.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.IInterface;

public interface cf0 extends IInterface {
    void a(Bundle bundle);

    void a(pz wrapper, gf0 callback);

    void b(pz wrapper, int i);

    void c(pz wrapper, int i);

    void d(pz wrapper);

    void e(pz wrapper);

    void m(pz wrapper);

    void o(pz wrapper);

    void u(pz wrapper);

    void w(pz wrapper);

    void x(pz wrapper);

    void z(pz wrapper);
}

/*
 * Interface of eight query and control methods, including an a(zp) comparison.
 */
package com.google.android.gms.dynamic;

public interface zp {
    void a();

    boolean a(zp other);

    boolean b();

    boolean c();

    void clear();

    void d();

    boolean e();

    boolean f();

    boolean isRunning();
}

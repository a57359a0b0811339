/*
 * Static void methods: two overloads of a, one without arguments and one taking a Context, and b
 * through q, each taking a Context. As they are static and return nothing, a page needs only its
 * Context to call one and gets nothing back.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The tool actions of the tools edge, under the short names that the tools pages call. The code
 * reaches each one only through the hash of a tool key that it never writes out, and says nothing
 * of what each does, so each is left doing nothing.
 */
public class el4 {
    public static void a() {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }

    public static void d(Context context) {
    }

    public static void e(Context context) {
    }

    public static void f(Context context) {
    }

    public static void g(Context context) {
    }

    public static void h(Context context) {
    }

    public static void i(Context context) {
    }

    public static void j(Context context) {
    }

    public static void k(Context context) {
    }

    public static void l(Context context) {
    }

    public static void m(Context context) {
    }

    public static void n(Context context) {
    }

    public static void o(Context context) {
    }

    public static void p(Context context) {
    }

    public static void q(Context context) {
    }
}

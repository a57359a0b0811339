/*
 * Its a(bi, callback) reports a T or an Exception to the nested callback.
 */
package com.google.android.gms.dynamic;

public interface cj<T> {

    public interface a<T> {
        void a(T result);
        void a(Exception e);
    }

    Class<T> a();
    oi c();
    void a(bi cancellationSignal, a<? super T> callback);
    void b();
    void cancel();
}

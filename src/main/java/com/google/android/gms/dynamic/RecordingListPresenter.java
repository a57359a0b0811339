/*
 * Four calls that take or give row data; d is overloaded, so d() returns an int and d(int) acts on
 * one row.
 */
package com.google.android.gms.dynamic;

/**
 * What a row of the recordings list asks of the presenter.
 */
public interface RecordingListPresenter {
    int d();

    vg4 b(int position);

    void c(int position);

    void d(int position);
}

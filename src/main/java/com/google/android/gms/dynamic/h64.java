/*
 * Holds a single view. run() sets it INVISIBLE rather than GONE, so the view keeps its place in
 * the layout.
 */
package com.google.android.gms.dynamic;

import android.view.View;

/**
 * Hides the view once its fade-out ends.
 */
public class h64 implements Runnable {
    public View a;

    public h64(View view) {
        a = view;
    }

    @Override
    public void run() {
        a.setVisibility(View.INVISIBLE);
    }
}

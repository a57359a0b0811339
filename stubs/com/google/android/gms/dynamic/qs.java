package com.google.android.gms.dynamic;

/**
 * Stand-in for the ads SDK's ad listener (d: loaded, a: failed). The ads stand-in loads nothing,
 * so neither is called.
 */
public abstract class qs {
    public void d() {
    }

    public void a(int errorCode) {
    }
}

package com.google.android.gms.dynamic;

/**
 * Stand-in for the ads SDK's ad request and its builder a.
 */
public class ss {
    public static class a {
        public ss a() {
            return new ss();
        }
    }
}

package com.google.android.gms.dynamic;

/**
 * Stand-in for the app store's billing service, which is not here: it answers unpaid. Only a
 * test's own call sets paid.
 */
public class PurchaseState {
    public static boolean paid;
}

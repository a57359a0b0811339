/*
 * Returns a javax.crypto Mac for the named algorithm, from the given provider or, when provider is
 * null, from the default provider search.
 */
package com.google.android.gms.dynamic;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

public final class ub2 implements nb2 {
    @Override
    public final Object a(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }
}

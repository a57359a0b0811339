/*
 * A j62 implementation built from an EC private key and four accompanying arguments.
 */
package com.google.android.gms.dynamic;

import java.security.interfaces.ECPrivateKey;

public final class EcSigningKeyWrapper implements j62 {

    public EcSigningKeyWrapper(ECPrivateKey ecPrivateKey, byte[] type, String privateKey, mb2 p256, fb2 provider) {
    }
}

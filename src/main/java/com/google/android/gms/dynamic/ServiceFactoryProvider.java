/*
 * Combines a u71 provider and a c81 provider; every get builds a new fb1 from one value of each,
 * and create is equivalent to the constructor.
 */
package com.google.android.gms.dynamic;

public final class ServiceFactoryProvider implements gi2 {
    public final qi2<u71> primaryProvider;
    public final qi2<c81> secondaryProvider;

    public ServiceFactoryProvider(qi2<u71> primaryProvider, qi2<c81> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static ServiceFactoryProvider create(qi2<u71> primaryProvider, qi2<c81> secondaryProvider) {
        return new ServiceFactoryProvider(primaryProvider, secondaryProvider);
    }

    @Override
    public final Object get() {
        // Arguments evaluate left to right, so primaryProvider.get runs before
        // secondaryProvider.get.
        return new fb1(this.primaryProvider.get(), this.secondaryProvider.get());
    }
}

/*
 * Each get call pulls a c81 from the wrapped provider and returns a new ic1 around it.
 */
package com.google.android.gms.dynamic;

public final class ProviderFactory implements gi2 {
    public final qi2<c81> provider;

    public ProviderFactory(qi2<c81> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ic1(this.provider.get());
    }
}

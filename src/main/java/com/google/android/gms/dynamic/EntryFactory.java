/*
 * Provider that builds a new ConfiguredEntry on each get from the current values of its name and
 * config providers, caching nothing.
 */
package com.google.android.gms.dynamic;

public final class EntryFactory implements gi2 {
    public final qi2<String> nameProvider;
    public final qi2<EntryConfig> configProvider;

    public EntryFactory(qi2<String> nameProvider, qi2<EntryConfig> configProvider) {
        this.nameProvider = nameProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new ConfiguredEntry(this.nameProvider.get(), this.configProvider.get());
    }
}

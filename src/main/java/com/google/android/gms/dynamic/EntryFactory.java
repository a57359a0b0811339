package com.google.android.gms.dynamic;

/**
 * Calls both providers on every get(), so each returned ConfiguredEntry is new and built from
 * their current values.
 */
public final class EntryFactory implements InstanceFactory {
    public final ValueProvider<String> nameProvider;
    public final ValueProvider<EntryConfig> configProvider;

    public EntryFactory(ValueProvider<String> nameProvider, ValueProvider<EntryConfig> configProvider) {
        this.nameProvider = nameProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        return new ConfiguredEntry(this.nameProvider.get(), this.configProvider.get());
    }
}

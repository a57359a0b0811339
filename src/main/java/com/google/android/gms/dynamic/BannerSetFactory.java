package com.google.android.gms.dynamic;

import java.util.Collections;
import java.util.Set;

/**
 * Yields {"banner"} when the config has a banner, and an empty set otherwise. Both sets are
 * immutable.
 */
public final class BannerSetFactory implements ValueFactory {
    public final ValueProvider<AdConfig> provider;

    public BannerSetFactory(ValueProvider<AdConfig> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set<String> singleton;
        if (this.provider.get().banner != null) {
            singleton = Collections.singleton("banner");
        } else {
            singleton = Collections.emptySet();
        }

        PackageUtil.checkNotNull(singleton, "Cannot return null from a non-@Nullable @Provides method");
        return singleton;
    }
}

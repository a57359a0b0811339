/*
 * Builds a set of ad format names from the provided AdConfig: "banner" when its banner field is
 * non-null, otherwise an empty set.
 */
package com.google.android.gms.dynamic;

import java.util.Collections;
import java.util.Set;

public final class BannerSetFactory implements gi2 {
    public final qi2<AdConfig> provider;

    public BannerSetFactory(qi2<AdConfig> provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set<String> singleton;
        // The provider is asked again on every get() call.
        if (this.provider.get().banner != null) {
            singleton = Collections.singleton("banner");
        } else {
            singleton = Collections.emptySet();
        }

        ig.b(singleton, "Cannot return null from a non-@Nullable @Provides method");
        return singleton;
    }
}

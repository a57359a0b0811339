/*
 * On each get(), produces a new j41 that pairs a DelegateListener over the module's delegate with
 * an executor taken from the provider. create is a static shorthand for the constructor.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.Executor;

public final class ExecutorProviderFactory implements gi2 {
    public final ProviderModule module;

    public final qi2<Executor> executorProvider;

    public ExecutorProviderFactory(ProviderModule module, qi2<Executor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ProviderModule module = this.module;
        // The executor is fetched on every call, so each product uses whatever the provider
        // returns at that time.
        Executor executor = this.executorProvider.get();
        ModuleDelegate delegate = module.delegate;
        j41 listener = new j41<>(new DelegateListener(delegate), executor);
        ig.b(listener, "Cannot return null from a non-@Nullable @Provides method");
        return listener;
    }

    public static ExecutorProviderFactory create(ProviderModule module, qi2<Executor> executorProvider) {
        return new ExecutorProviderFactory(module, executorProvider);
    }
}

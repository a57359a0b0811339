/*
 * Provider that builds a new j41 from a listener and an executor obtained from two qi2 providers
 * on each get() call.
 */
package com.google.android.gms.dynamic;

import java.util.concurrent.Executor;

public final class ye1 implements gi2 {
  public final qi2<cf1>
      a;
  public final qi2<Executor>
      b;

  public ye1(qi2<cf1> a,
      qi2<Executor> b) {
    this.a = a;
    this.b = b;
  }

  @Override
  public final Object get() {
    cf1 listener = a.get();
    Executor executor = b.get();
    // A new set is created on every call, so callers do not share one instance.
    j41 listenerSet = new j41<>(listener, executor);
    ig.b(listenerSet,
        "Cannot return null from a non-@Nullable @Provides method");
    return listenerSet;
  }
}

/*
 * Provides RxSchedulers to the dependency graph through one RxModule: each get calls
 * provideSchedulers again, and create and the static proxy are the entry points a component uses.
 */
package de.lanvivex.job4u.controllers.rx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that creates a new RxSchedulers on each get().
 */
public final class RxModule_ProvideSchedulersFactory implements Factory<RxSchedulers> {
  private final RxModule module;

  public RxModule_ProvideSchedulersFactory(RxModule module) {
    this.module = module;
  }

  @Override
  public RxSchedulers get() {
    // A null result is rejected here with the given message, so dependents never receive null.
    return Preconditions.checkNotNull(
        module.provideSchedulers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSchedulers> create(RxModule module) {
    return new RxModule_ProvideSchedulersFactory(module);
  }

  public static RxSchedulers proxyProvideSchedulers(RxModule instance) {
    return instance.provideSchedulers();
  }
}

/*
 * Dagger factory that hands out the App held by one AppModule: get calls the module's provideApp
 * each time and fails if that returns null.
 */
package de.lanvivex.job4u;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that returns the App the module was created with.
 */
public final class AppModule_ProvideAppFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    // A null App fails here with this message instead of reaching the dependent object.
    return Preconditions.checkNotNull(
        module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<App> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  public static App proxyProvideApp(AppModule instance) {
    return instance.provideApp();
  }
}

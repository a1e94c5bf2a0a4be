/*
 * Dagger factory that produces a TimeManager: get takes the App from its provider and hands it to
 * the module's provideTimeManager.
 */
package de.lanvivex.job4u.controllers.time;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.App;

import javax.inject.Provider;

public final class TimeModule_ProvideTimeManagerFactory implements Factory<TimeManager> {
  private final TimeModule module;

  private final Provider<App> appProvider;

  public TimeModule_ProvideTimeManagerFactory(TimeModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public TimeManager get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning it.
    return Preconditions.checkNotNull(
        module.provideTimeManager(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TimeManager> create(TimeModule module, Provider<App> appProvider) {
    return new TimeModule_ProvideTimeManagerFactory(module, appProvider);
  }

  /**
   * Calls the module directly with an App from the caller, without the provider or the null check.
   * The returned manager still needs init.
   */
  public static TimeManager proxyProvideTimeManager(TimeModule instance, App app) {
    return instance.provideTimeManager(app);
  }
}

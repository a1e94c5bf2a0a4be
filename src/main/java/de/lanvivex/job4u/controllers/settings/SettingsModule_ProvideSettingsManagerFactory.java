/*
 * Dagger factory that builds a SettingsManager: each get fetches the App from its provider and
 * passes it to the module's provideSettingsManager.
 */
package de.lanvivex.job4u.controllers.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.App;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsManagerFactory
    implements Factory<SettingsManager> {
  private final SettingsModule module;

  /**
   * The App is resolved lazily and is only looked up when get is called.
   */
  private final Provider<App> appProvider;

  public SettingsModule_ProvideSettingsManagerFactory(
      SettingsModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SettingsManager get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideSettingsManager(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsManager> create(SettingsModule module, Provider<App> appProvider) {
    return new SettingsModule_ProvideSettingsManagerFactory(module, appProvider);
  }

  /**
   * Bypasses both the provider and the null check, so the caller supplies the App.
   */
  public static SettingsManager proxyProvideSettingsManager(SettingsModule instance, App app) {
    return instance.provideSettingsManager(app);
  }
}

/*
 * Dagger factory for NetworkManager: get passes the provided App to
 * ApiModule.provideNetworkManager, which in the shown module creates a new DeviceNetworkManager,
 * with its own receiver and observer count, on each call.
 */
package de.lanvivex.job4u.controllers.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.App;

import javax.inject.Provider;

public final class ApiModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final ApiModule module;

  private final Provider<App> appProvider;

  public ApiModule_ProvideNetworkManagerFactory(
      ApiModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public NetworkManager get() {
    // A null from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideNetworkManager(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkManager> create(
      ApiModule module, Provider<App> appProvider) {
    return new ApiModule_ProvideNetworkManagerFactory(module, appProvider);
  }
}

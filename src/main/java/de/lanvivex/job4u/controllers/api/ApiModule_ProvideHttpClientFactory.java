/*
 * Supplies OkHttpClient to Dagger by resolving the App, Logger and NetworkManager providers, in
 * that order, and passing them to ApiModule.provideHttpClient.
 */
package de.lanvivex.job4u.controllers.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.controllers.logger.Logger;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for the OkHttpClient; each get() builds a new client.
 */
public final class ApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module instance whose provideHttpClient is invoked; its code decides the cache,
   * interceptors and log level of each client.
   */
  private final ApiModule module;

  private final Provider<App> appProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public ApiModule_ProvideHttpClientFactory(
      ApiModule module,
      Provider<App> appProvider,
      Provider<Logger> loggerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.loggerProvider = loggerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // A null result from provideHttpClient becomes a NullPointerException with this message
    // instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideHttpClient(
            appProvider.get(), loggerProvider.get(), networkManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation hook that wraps the module and the three providers without resolving any of
   * them yet.
   */
  public static Factory<OkHttpClient> create(
      ApiModule module,
      Provider<App> appProvider,
      Provider<Logger> loggerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new ApiModule_ProvideHttpClientFactory(
        module, appProvider, loggerProvider, networkManagerProvider);
  }

  /** Proxies {@link ApiModule#provideHttpClient(App, Logger, NetworkManager)}. */
  public static OkHttpClient proxyProvideHttpClient(
      ApiModule instance, App app, Logger logger, NetworkManager networkManager) {
    // Direct call without the null check that get performs.
    return instance.provideHttpClient(app, logger, networkManager);
  }
}

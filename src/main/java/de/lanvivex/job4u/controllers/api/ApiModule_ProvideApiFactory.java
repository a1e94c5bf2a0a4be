/*
 * Dagger factory for ApiManager: get fetches the App and OkHttpClient from their providers on
 * every call and passes them to ApiModule.provideApi, which in the shown module builds a new
 * RetrofitApiManager each time.
 */
package de.lanvivex.job4u.controllers.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.App;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideApiFactory implements Factory<ApiManager> {
  private final ApiModule module;

  private final Provider<App> appProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public ApiModule_ProvideApiFactory(
      ApiModule module, Provider<App> appProvider, Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ApiManager get() {
    // If provideApi returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(
        module.provideApi(appProvider.get(), httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiManager> create(
      ApiModule module, Provider<App> appProvider, Provider<OkHttpClient> httpClientProvider) {
    return new ApiModule_ProvideApiFactory(module, appProvider, httpClientProvider);
  }

  /** Proxies {@link ApiModule#provideApi(App, OkHttpClient)}. */
  public static ApiManager proxyProvideApi(
      ApiModule instance, App app, OkHttpClient client) {
    // Calls the module directly, with no null check on the result.
    return instance.provideApi(app, client);
  }
}

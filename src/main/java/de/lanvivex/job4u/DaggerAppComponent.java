/*
 * Implements AppComponent by wiring Dagger providers. The Builder collects module instances,
 * requiring AppModule and BuildTypeAppComponent and creating defaults for the rest; initialize
 * then builds one provider per service, passing each one the providers for what it needs. Every
 * accessor calls get() on its provider, and the Logger arrives through a small adapter that asks
 * BuildTypeAppComponent and rejects null. The providers are assigned once, in the constructor.
 */
package de.lanvivex.job4u;

import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import dagger.internal.Preconditions;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.api.ApiModule;
import de.lanvivex.job4u.controllers.api.ApiModule_ProvideApiFactory;
import de.lanvivex.job4u.controllers.api.ApiModule_ProvideHttpClientFactory;
import de.lanvivex.job4u.controllers.api.ApiModule_ProvideNetworkManagerFactory;
import de.lanvivex.job4u.controllers.api.NetworkManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.database.DatabaseModule;
import de.lanvivex.job4u.controllers.database.DatabaseModule_ProvideDatabaseManagerFactory;
import de.lanvivex.job4u.controllers.database.DatabaseModule_ProvideSqlOpenHelperFactory;
import de.lanvivex.job4u.controllers.logger.Logger;
import de.lanvivex.job4u.controllers.rx.RxModule;
import de.lanvivex.job4u.controllers.rx.RxModule_ProvideSchedulersFactory;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.controllers.settings.SettingsManager;
import de.lanvivex.job4u.controllers.settings.SettingsModule;
import de.lanvivex.job4u.controllers.settings.SettingsModule_ProvideSettingsManagerFactory;
import de.lanvivex.job4u.controllers.time.TimeManager;
import de.lanvivex.job4u.controllers.time.TimeModule;
import de.lanvivex.job4u.controllers.time.TimeModule_ProvideTimeManagerFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Filled once by initialize and read by the accessors below.
   */
  private Provider<Logger> loggerProvider;

  private Provider<App> provideAppProvider;

  private Provider<TimeManager> provideTimeManagerProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<ApiManager> provideApiProvider;

  private Provider<RxSchedulers> provideSchedulersProvider;

  private Provider<SQLiteOpenHelper> provideSqlOpenHelperProvider;

  private Provider<DatabaseManager> provideDatabaseManagerProvider;

  private Provider<SettingsManager> provideSettingsManagerProvider;

  /**
   * Private, so instances come only from Builder.build, after its checks.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives provider fields assigned above it, and a field used
   * before its assignment would pass null. For example, the HTTP client needs the App, Logger and
   * NetworkManager providers, and the API provider needs the HTTP client provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Logger is the only binding taken from the dependency component; it is read from
    // BuildTypeAppComponent again on each get().
    this.loggerProvider =
        new BuildTypeAppComponentLoggerProvider(builder.buildTypeAppComponent);

    // Six of the later factories take this provider, which yields the App held by the AppModule
    // from Initializer.create.
    this.provideAppProvider = AppModule_ProvideAppFactory.create(builder.appModule);

    this.provideTimeManagerProvider =
        TimeModule_ProvideTimeManagerFactory.create(builder.timeModule, provideAppProvider);

    this.provideNetworkManagerProvider =
        ApiModule_ProvideNetworkManagerFactory.create(builder.apiModule, provideAppProvider);

    this.provideHttpClientProvider =
        ApiModule_ProvideHttpClientFactory.create(
            builder.apiModule, provideAppProvider, loggerProvider, provideNetworkManagerProvider);

    this.provideApiProvider =
        ApiModule_ProvideApiFactory.create(
            builder.apiModule, provideAppProvider, provideHttpClientProvider);

    this.provideSchedulersProvider = RxModule_ProvideSchedulersFactory.create(builder.rxModule);

    // The database manager reaches App only through this SQLiteOpenHelper provider.
    this.provideSqlOpenHelperProvider =
        DatabaseModule_ProvideSqlOpenHelperFactory.create(
            builder.databaseModule, provideAppProvider);

    this.provideDatabaseManagerProvider =
        DatabaseModule_ProvideDatabaseManagerFactory.create(
            builder.databaseModule, provideSqlOpenHelperProvider);

    this.provideSettingsManagerProvider =
        SettingsModule_ProvideSettingsManagerFactory.create(
            builder.settingsModule, provideAppProvider);
  }

  /**
   * No provider here is wrapped for caching, so each accessor call goes to the factory again, and
   * whether it returns the same object is up to the module.
   */
  @Override
  @NonNull
  public Logger logger() {
    return loggerProvider.get();
  }

  @Override
  @NonNull
  public TimeManager timeManager() {
    return provideTimeManagerProvider.get();
  }

  @Override
  @NonNull
  public App app() {
    return provideAppProvider.get();
  }

  @Override
  @NonNull
  public ApiManager apiManager() {
    return provideApiProvider.get();
  }

  @Override
  @NonNull
  public OkHttpClient httpClient() {
    return provideHttpClientProvider.get();
  }

  @Override
  @NonNull
  public RxSchedulers schedulers() {
    return provideSchedulersProvider.get();
  }

  @Override
  @NonNull
  public DatabaseManager databaseManager() {
    return provideDatabaseManagerProvider.get();
  }

  @Override
  @NonNull
  public SettingsManager settingsManager() {
    return provideSettingsManagerProvider.get();
  }

  /**
   * Modules may be set in any order before build(); each setter rejects null through
   * Preconditions.checkNotNull.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private RxModule rxModule;

    private DatabaseModule databaseModule;

    private TimeModule timeModule;

    private SettingsModule settingsModule;

    private BuildTypeAppComponent buildTypeAppComponent;

    private Builder() {}

    /**
     * AppModule needs the App and BuildTypeAppComponent is an interface, so neither can be
     * defaulted, and build throws IllegalStateException without them; the other four modules are
     * made with their no-argument constructors.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (timeModule == null) {
        this.timeModule = new TimeModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (rxModule == null) {
        this.rxModule = new RxModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (buildTypeAppComponent == null) {
        throw new IllegalStateException(
            BuildTypeAppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(@NonNull AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(@NonNull ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder rxModule(@NonNull RxModule rxModule) {
      this.rxModule = Preconditions.checkNotNull(rxModule);
      return this;
    }

    public Builder databaseModule(@NonNull DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder timeModule(@NonNull TimeModule timeModule) {
      this.timeModule = Preconditions.checkNotNull(timeModule);
      return this;
    }

    public Builder settingsModule(@NonNull SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder buildTypeAppComponent(@NonNull BuildTypeAppComponent buildTypeAppComponent) {
      this.buildTypeAppComponent = Preconditions.checkNotNull(buildTypeAppComponent);
      return this;
    }
  }

  /**
   * Adapts the dependency's logger() to a Provider and throws NullPointerException with the given
   * message if it returns null.
   */
  private static class BuildTypeAppComponentLoggerProvider implements Provider<Logger> {
    private final BuildTypeAppComponent buildTypeAppComponent;

    BuildTypeAppComponentLoggerProvider(BuildTypeAppComponent buildTypeAppComponent) {
      this.buildTypeAppComponent = buildTypeAppComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(
          buildTypeAppComponent.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Dagger factory that obtains the SQLiteOpenHelper by calling DatabaseModule.provideSqlOpenHelper
 * with the App from the injected provider.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.App;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSqlOpenHelperFactory
    implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<App> appProvider;

  public DatabaseModule_ProvideSqlOpenHelperFactory(
      DatabaseModule module, Provider<App> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message
    // rather than returning it.
    return Preconditions.checkNotNull(
        module.provideSqlOpenHelper(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteOpenHelper> create(
      DatabaseModule module, Provider<App> appProvider) {
    return new DatabaseModule_ProvideSqlOpenHelperFactory(module, appProvider);
  }

  /** Proxies {@link DatabaseModule#provideSqlOpenHelper(App)}. */
  public static SQLiteOpenHelper proxyProvideSqlOpenHelper(
      DatabaseModule instance, App app) {
    // Skips the null check applied in get.
    return instance.provideSqlOpenHelper(app);
  }
}

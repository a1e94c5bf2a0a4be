/*
 * Dagger factory that obtains a DatabaseManager by calling DatabaseModule.provideDatabaseManager
 * with a helper taken from the injected provider.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabaseManagerFactory implements Factory<DatabaseManager> {
  private final DatabaseModule module;

  private final Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;

  public DatabaseModule_ProvideDatabaseManagerFactory(
      DatabaseModule module, Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider) {
    this.module = module;
    this.sqLiteOpenHelperProvider = sqLiteOpenHelperProvider;
  }

  @Override
  public DatabaseManager get() {
    // Each get pulls a helper from the provider and a new manager from the module. If the module
    // returns null, checkNotNull throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDatabaseManager(sqLiteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseManager> create(
      DatabaseModule module, Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider) {
    return new DatabaseModule_ProvideDatabaseManagerFactory(module, sqLiteOpenHelperProvider);
  }

  /** Proxies {@link DatabaseModule#provideDatabaseManager(SQLiteOpenHelper)}. */
  public static DatabaseManager proxyProvideDatabaseManager(
      DatabaseModule instance, SQLiteOpenHelper sqLiteOpenHelper) {
    // Calls the module directly, without the null check that get applies.
    return instance.provideDatabaseManager(sqLiteOpenHelper);
  }
}

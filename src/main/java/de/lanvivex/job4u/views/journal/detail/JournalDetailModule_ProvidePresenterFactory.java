/*
 * Factory that builds a JournalDetailPresenter by pulling the API, database and scheduler objects
 * from their providers and passing them to the module's provider method. create builds a factory
 * over the same inputs, and the static proxy method lets callers invoke the module method directly
 * without a factory instance.
 */
package de.lanvivex.job4u.views.journal.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class JournalDetailModule_ProvidePresenterFactory implements Factory<JournalDetailPresenter> {
  /**
   * The module carries the journal and event, so every presenter from this factory is built for
   * the same pair.
   */
  private final JournalDetailModule module;

  private final Provider<ApiManager> apiProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public JournalDetailModule_ProvidePresenterFactory(JournalDetailModule module, Provider<ApiManager> apiProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<RxSchedulers> schedulersProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public JournalDetailPresenter get() {
    // Each get() resolves the providers again and builds a new presenter, since the module does
    // not cache one.
    // The provider method is not marked @Nullable, so a null presenter fails here rather than
    // later at the injection site.
    return Preconditions.checkNotNull(proxyProvidePresenter(module, apiProvider.get(), databaseManagerProvider.get(), schedulersProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    
  }

  /**
   * Only stores the module and providers; no provider is resolved until get is called.
   */
  public static Factory<JournalDetailPresenter> create(JournalDetailModule module,  Provider<ApiManager> apiProvider, Provider<DatabaseManager> databaseManagerProvider, Provider<RxSchedulers> schedulersProvider) {
    return new JournalDetailModule_ProvidePresenterFactory(module, apiProvider, databaseManagerProvider, schedulersProvider);
  }

  /**
   * Calls the module directly, skipping the null check that get applies to the result.
   */
  public static JournalDetailPresenter proxyProvidePresenter(JournalDetailModule instance, ApiManager api, DatabaseManager databaseManager, RxSchedulers schedulers) {
    return instance.providePresenter(api, databaseManager, schedulers);
  }
}

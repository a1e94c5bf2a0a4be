/*
 * Supplies StartPresenter instances to Dagger. Each get() builds a new presenter from the current
 * values of the three providers, passed in constructor order: api manager, database manager,
 * schedulers. The presenter then goes through the members injector before it is returned. create
 * is a static shortcut for the constructor with the same arguments.
 */
package de.lanvivex.job4u.views.start;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class StartPresenter_Factory implements Factory<StartPresenter> {
  private final MembersInjector<StartPresenter> startPresenterMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<RxSchedulers> schedulersProvider;

  public StartPresenter_Factory(
      MembersInjector<StartPresenter> startPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.startPresenterMembersInjector = startPresenterMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public StartPresenter get() {
    // Nothing is cached, so two calls to get() produce two separate presenters, each with whatever
    // the providers return at that moment.
    return MembersInjectors.injectMembers(
        startPresenterMembersInjector,
        new StartPresenter(
            apiManagerProvider.get(), databaseManagerProvider.get(), schedulersProvider.get()));
  }

  public static Factory<StartPresenter> create(
      MembersInjector<StartPresenter> startPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new StartPresenter_Factory(
        startPresenterMembersInjector, apiManagerProvider, databaseManagerProvider, schedulersProvider);
  }
}

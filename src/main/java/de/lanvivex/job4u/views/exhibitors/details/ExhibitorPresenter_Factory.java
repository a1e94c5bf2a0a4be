/*
 * Creates ExhibitorPresenter instances for dependency injection. Each get() takes a
 * DatabaseManager, RxSchedulers, Exhibitor and Event from its providers and calls the constructor.
 * It then passes the new instance through the members injector before returning it. Nothing is
 * cached: every get() builds a new presenter. create is a static shortcut that returns a factory
 * holding the same five collaborators.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;

import javax.inject.Provider;

public final class ExhibitorPresenter_Factory implements Factory<ExhibitorPresenter> {
  /**
   * Applied after construction, so any member injection it performs sees a fully built presenter.
   */
  private final MembersInjector<ExhibitorPresenter> exhibitorPresenterMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Exhibitor> exhibitorProvider;

  private final Provider<Event> eventProvider;

  public ExhibitorPresenter_Factory(
      MembersInjector<ExhibitorPresenter> exhibitorPresenterMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Exhibitor> exhibitorProvider,
      Provider<Event> eventProvider) {
    this.exhibitorPresenterMembersInjector = exhibitorPresenterMembersInjector;
    this.databaseManagerProvider = databaseManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.exhibitorProvider = exhibitorProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public ExhibitorPresenter get() {
    // Arguments follow the constructor's order: database, schedulers, exhibitor, event. Each
    // provider is asked once per get().
    return MembersInjectors.injectMembers(
        exhibitorPresenterMembersInjector,
        new ExhibitorPresenter(
            databaseManagerProvider.get(),
            schedulersProvider.get(),
            exhibitorProvider.get(),
            eventProvider.get()));
  }

  public static Factory<ExhibitorPresenter> create(
      MembersInjector<ExhibitorPresenter> exhibitorPresenterMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Exhibitor> exhibitorProvider,
      Provider<Event> eventProvider) {
    return new ExhibitorPresenter_Factory(
        exhibitorPresenterMembersInjector,
        databaseManagerProvider,
        schedulersProvider,
        exhibitorProvider,
        eventProvider);
  }
}

/*
 * Dagger factory that yields a new EventDetailPresenter for each get call. It reads the API
 * manager, database manager, schedulers and event from their providers in constructor order, and
 * builds the presenter from them. It then lets the members injector finish the instance before
 * returning it. create is a static shortcut that builds this factory from the same five arguments.
 */
package de.lanvivex.job4u.views.events.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class EventDetailPresenter_Factory
    implements Factory<EventDetailPresenter> {
  /**
   * Runs any remaining field or method injection on the presenter once its constructor has
   * finished.
   */
  private final MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<RxSchedulers> schedulersProvider;
  private final Provider<Event> eventProvider;

  public EventDetailPresenter_Factory(MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Event> eventProvider) {
    this.eventDetailPresenterMembersInjector = eventDetailPresenterMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public EventDetailPresenter get() {
    // Nothing is cached. Every call constructs a new presenter, and the providers decide whether
    // it gets new or shared dependencies.
    return MembersInjectors.injectMembers(eventDetailPresenterMembersInjector, new EventDetailPresenter(apiManagerProvider.get(), databaseManagerProvider.get(), schedulersProvider.get(), eventProvider.get()));
  }

  public static Factory<EventDetailPresenter> create(MembersInjector<EventDetailPresenter> eventDetailPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Event> eventProvider) {
    return new EventDetailPresenter_Factory(eventDetailPresenterMembersInjector, apiManagerProvider, databaseManagerProvider, schedulersProvider, eventProvider);
  }
}

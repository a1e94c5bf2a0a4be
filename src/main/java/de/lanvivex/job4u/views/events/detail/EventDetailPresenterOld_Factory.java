/*
 * Dagger factory that creates a new EventDetailPresenterOld on every get call. It pulls one value
 * from each of the four providers, in constructor order, and passes them to the constructor. It
 * then runs the members injector on the new instance before returning it. The static create method
 * only wraps the same five arguments in a new factory.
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

public final class EventDetailPresenterOld_Factory
    implements Factory<EventDetailPresenterOld> {
  /**
   * Applies field or method injection after construction; injectMembers hands back the same
   * instance it was given.
   */
  private final MembersInjector<EventDetailPresenterOld> eventDetailPresenterOldMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<DatabaseManager> databaseManagerProvider;
  private final Provider<RxSchedulers> schedulersProvider;
  private final Provider<Event> eventProvider;

  public EventDetailPresenterOld_Factory(MembersInjector<EventDetailPresenterOld> eventDetailPresenterOldMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Event> eventProvider) {
    this.eventDetailPresenterOldMembersInjector = eventDetailPresenterOldMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public EventDetailPresenterOld get() {
    // No instance is kept. Each call reads all four providers afresh, so whether presenters share
    // dependencies depends only on how those providers are scoped.
    return MembersInjectors.injectMembers(eventDetailPresenterOldMembersInjector, new EventDetailPresenterOld(apiManagerProvider.get(), databaseManagerProvider.get(), schedulersProvider.get(), eventProvider.get()));
  }

  public static Factory<EventDetailPresenterOld> create(MembersInjector<EventDetailPresenterOld> eventDetailPresenterOldMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Event> eventProvider) {
    return new EventDetailPresenterOld_Factory(eventDetailPresenterOldMembersInjector, apiManagerProvider, databaseManagerProvider, schedulersProvider, eventProvider);
  }
}

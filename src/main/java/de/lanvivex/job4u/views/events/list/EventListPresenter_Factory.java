/*
 * Creates EventListPresenter instances for Dagger. Each get() pulls fresh dependencies from the
 * two providers and calls the injected constructor. It then applies any member injection before
 * returning the presenter.
 */
package de.lanvivex.job4u.views.events.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class EventListPresenter_Factory implements Factory<EventListPresenter> {
  private final MembersInjector<EventListPresenter> eventListPresenterMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public EventListPresenter_Factory(
      MembersInjector<EventListPresenter> eventListPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.eventListPresenterMembersInjector = eventListPresenterMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EventListPresenter get() {
    // Constructor injection comes first; the members injector then works on that same instance,
    // and its result is returned.
    return MembersInjectors.injectMembers(
        eventListPresenterMembersInjector,
        new EventListPresenter(apiManagerProvider.get(), schedulersProvider.get()));
  }

  /**
   * Static entry point that just wraps the three arguments; no provider is called until get().
   */
  public static Factory<EventListPresenter> create(
      MembersInjector<EventListPresenter> eventListPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new EventListPresenter_Factory(
        eventListPresenterMembersInjector, apiManagerProvider, schedulersProvider);
  }
}

/*
 * Creates a new EventPlanSvgPresenter on every get, taking a value from each of the three
 * providers in constructor order (API manager, schedulers, event) and then running the members
 * injector over the new instance. create is the static entry point the component uses; the
 * injector it passes is a no-op, so the constructor alone fills the presenter.
 */
package de.lanvivex.job4u.views.events.plansvg;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class EventPlanSvgPresenter_Factory implements Factory<EventPlanSvgPresenter> {
  private final MembersInjector<EventPlanSvgPresenter> eventPlanSvgPresenterMembersInjector;

  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  private final Provider<Event> eventProvider;

  public EventPlanSvgPresenter_Factory(
      MembersInjector<EventPlanSvgPresenter> eventPlanSvgPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Event> eventProvider) {
    this.eventPlanSvgPresenterMembersInjector = eventPlanSvgPresenterMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public EventPlanSvgPresenter get() {
    // The providers are read on each get and never cached here, so the component's lazily fetched
    // ApiManager and RxSchedulers are requested once for each presenter.
    return MembersInjectors.injectMembers(
        eventPlanSvgPresenterMembersInjector,
        new EventPlanSvgPresenter(
            apiManagerProvider.get(), schedulersProvider.get(), eventProvider.get()));
  }

  public static Factory<EventPlanSvgPresenter> create(
      MembersInjector<EventPlanSvgPresenter> eventPlanSvgPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider,
      Provider<Event> eventProvider) {
    return new EventPlanSvgPresenter_Factory(
        eventPlanSvgPresenterMembersInjector, apiManagerProvider, schedulersProvider, eventProvider);
  }
}

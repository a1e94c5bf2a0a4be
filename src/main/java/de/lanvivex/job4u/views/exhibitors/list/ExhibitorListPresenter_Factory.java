/*
 * Creates a new ExhibitorListPresenter on each get(), taking the API manager, schedulers and event
 * from their providers at that moment. It then runs the members injector on the new instance, so
 * injected fields are set only after the constructor returns. The static create method only wraps
 * the four arguments into a factory instance. Each call to get() asks every provider again rather
 * than keeping a value.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class ExhibitorListPresenter_Factory implements Factory<ExhibitorListPresenter> {
  private final MembersInjector<ExhibitorListPresenter> exhibitorListPresenterMembersInjector;
  private final Provider<ApiManager> apiManagerProvider;
  private final Provider<RxSchedulers> schedulersProvider;
  private final Provider<Event> eventProvider;

  public ExhibitorListPresenter_Factory(
      MembersInjector<ExhibitorListPresenter> exhibitorListPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider, 
      Provider<Event> eventProvider) {
    this.exhibitorListPresenterMembersInjector = exhibitorListPresenterMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.schedulersProvider = schedulersProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public ExhibitorListPresenter get() {
    return MembersInjectors.injectMembers(
        exhibitorListPresenterMembersInjector, new ExhibitorListPresenter(
            apiManagerProvider.get(), schedulersProvider.get(), eventProvider.get()));
  }

  public static Factory<ExhibitorListPresenter> create(
      MembersInjector<ExhibitorListPresenter> exhibitorListPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider, 
      Provider<Event> eventProvider) {
    return new ExhibitorListPresenter_Factory(
        exhibitorListPresenterMembersInjector, apiManagerProvider, schedulersProvider, eventProvider);
  }
}

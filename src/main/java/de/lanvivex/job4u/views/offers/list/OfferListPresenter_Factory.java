/*
 * Dagger factory that builds a new OfferListPresenter on each get call. At that moment it pulls an
 * ApiManager and an RxSchedulers from their providers, passes them to the constructor, and then
 * applies the members injector to the finished instance.
 */
package de.lanvivex.job4u.views.offers.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class OfferListPresenter_Factory implements Factory<OfferListPresenter> {
  private final MembersInjector<OfferListPresenter> offerListPresenterMembersInjector;

  /**
   * The providers are queried on every get, so whoever supplies them decides whether instances are
   * shared.
   */
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public OfferListPresenter_Factory(
      MembersInjector<OfferListPresenter> offerListPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.offerListPresenterMembersInjector = offerListPresenterMembersInjector;
    this.apiManagerProvider = apiManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public OfferListPresenter get() {
    // Constructor injection happens first, and members injection runs on the constructed object,
    // so injected fields are not visible inside the constructor.
    return MembersInjectors.injectMembers(
        offerListPresenterMembersInjector,
        new OfferListPresenter(apiManagerProvider.get(), schedulersProvider.get()));
  }

  public static Factory<OfferListPresenter> create(
      MembersInjector<OfferListPresenter> offerListPresenterMembersInjector,
      Provider<ApiManager> apiManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new OfferListPresenter_Factory(
        offerListPresenterMembersInjector, apiManagerProvider, schedulersProvider);
  }
}

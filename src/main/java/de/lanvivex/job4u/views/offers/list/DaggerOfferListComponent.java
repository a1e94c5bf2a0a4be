/*
 * Supplies OfferListPresenter instances built from the ApiManager and RxSchedulers of an
 * AppComponent. initialize wraps both AppComponent methods in providers and passes them to the
 * presenter factory, and presenter asks that factory on each call. build throws
 * IllegalStateException when no AppComponent was set, and appComponent rejects null.
 */
package de.lanvivex.job4u.views.offers.list;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class DaggerOfferListComponent implements OfferListComponent {
  private Provider<ApiManager> apiManagerProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<OfferListPresenter> offerListPresenterProvider;

  private DaggerOfferListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The wrappers call the AppComponent on every get, so they always return whatever instance it
    // hands out at that moment.
    this.apiManagerProvider = new de_lanvivex_job4u_AppComponent_apiManager(builder.appComponent);

    this.schedulersProvider = new de_lanvivex_job4u_AppComponent_schedulers(builder.appComponent);

    // The order of providers must follow the constructor parameters of OfferListPresenter as the
    // factory expects them.
    this.offerListPresenterProvider =
        OfferListPresenter_Factory.create(
            MembersInjectors.<OfferListPresenter>noOp(), apiManagerProvider, schedulersProvider);
  }

  @Override
  public OfferListPresenter presenter() {
    return offerListPresenterProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public OfferListComponent build() {
      // Caught here, because initialize would otherwise hand a null component to the provider
      // wrappers.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOfferListComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class de_lanvivex_job4u_AppComponent_apiManager implements Provider<ApiManager> {
    private final AppComponent appComponent;

    de_lanvivex_job4u_AppComponent_apiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiManager get() {
      // Throws NullPointerException if AppComponent.apiManager returns null, instead of passing
      // null into the presenter.
      return Preconditions.checkNotNull(
          appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class de_lanvivex_job4u_AppComponent_schedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    de_lanvivex_job4u_AppComponent_schedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      // Same null check for the schedulers.
      return Preconditions.checkNotNull(
          appComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds ExhibitorListPresenter from two sources: ApiManager and RxSchedulers come from an
 * AppComponent, and the Event comes from an ExhibitorListModule. The Builder needs both before
 * build. initialize then chains the providers into the presenter factory once. Each presenter()
 * call delegates to that provider.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class DaggerExhibitorListComponent implements ExhibitorListComponent {
  private Provider<ApiManager> apiManagerProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<Event> provideEventProvider;

  private Provider<ExhibitorListPresenter> exhibitorListPresenterProvider;

  /**
   * Private, so instances come only from Builder.build, after its checks.
   */
  private DaggerExhibitorListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These adapters call the AppComponent inside get(), not here, so the services are fetched
    // only when the presenter is built.
    this.apiManagerProvider = new ApiManagerProvider(builder.appComponent);

    this.schedulersProvider = new SchedulersProvider(builder.appComponent);

    this.provideEventProvider =
        ExhibitorListModule_ProvideEventFactory.create(builder.exhibitorListModule);

    // The no-op members injector means the presenter receives everything through its constructor.
    this.exhibitorListPresenterProvider =
        ExhibitorListPresenter_Factory.create(
            MembersInjectors.<ExhibitorListPresenter>noOp(),
            apiManagerProvider,
            schedulersProvider,
            provideEventProvider);
  }

  @Override
  public ExhibitorListPresenter presenter() {
    return exhibitorListPresenterProvider.get();
  }

  public static final class Builder {
    private ExhibitorListModule exhibitorListModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Setters reject null at once through checkNotNull. build rejects a part that was never set
     * with an IllegalStateException naming the missing class.
     */
    public ExhibitorListComponent build() {
      if (exhibitorListModule == null) {
        throw new IllegalStateException(
            ExhibitorListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExhibitorListComponent(this);
    }

    public Builder exhibitorListModule(ExhibitorListModule exhibitorListModule) {
      this.exhibitorListModule = Preconditions.checkNotNull(exhibitorListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to appComponent.apiManager() on every get() and turns a null result into an error
   * with the given message.
   */
  private static class ApiManagerProvider implements Provider<ApiManager> {
    private final AppComponent appComponent;

    ApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiManager get() {
      return Preconditions.checkNotNull(
          appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as ApiManagerProvider, for appComponent.schedulers().
   */
  private static class SchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    SchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

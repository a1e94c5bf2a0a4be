/*
 * Builds the start screen's object graph from a parent AppComponent. The Builder must be given
 * that component before build(); otherwise build() throws IllegalStateException. initialize wraps
 * the parent's apiManager, databaseManager and schedulers accessors in providers and hands all
 * three to StartPresenter_Factory. Each presenter() call goes to that factory, and no caching
 * wrapper is placed around it here.
 */
package de.lanvivex.job4u.views.start;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class DaggerStartComponent implements StartComponent {
  /**
   * Each of the three parent-backed providers calls into appComponent on every get(), so this
   * component keeps no instances of its own.
   */
  private Provider<ApiManager> apiManagerProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<StartPresenter> startPresenterProvider;

  private DaggerStartComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three adapters must be assigned before StartPresenter_Factory.create runs, because create
   * receives the current field values, and those are still null before assignment.
   */
  private void initialize(final Builder builder) {

    this.apiManagerProvider = new de_lanvivex_job4u_AppComponent_apiManager(builder.appComponent);

    this.databaseManagerProvider =
        new de_lanvivex_job4u_AppComponent_databaseManager(builder.appComponent);

    this.schedulersProvider = new de_lanvivex_job4u_AppComponent_schedulers(builder.appComponent);

    // The noOp members injector means the presenter gets only its constructor arguments, with no
    // field or method injection afterwards.
    this.startPresenterProvider =
        StartPresenter_Factory.create(
            MembersInjectors.<StartPresenter>noOp(),
            apiManagerProvider,
            databaseManagerProvider,
            schedulersProvider);
  }

  @Override
  public StartPresenter presenter() {
    // The factory is asked anew on every call; nothing in this class memoises the presenter.
    return startPresenterProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public StartComponent build() {
      // Failing here at build() keeps a missing parent from surfacing later as a null dereference
      // inside one of the adapters' get().
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStartComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected at this call, so build() only fails when this setter was never
      // called.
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
      return Preconditions.checkNotNull(
          appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adaptation as the apiManager adapter, applied to the databaseManager accessor.
   */
  private static class de_lanvivex_job4u_AppComponent_databaseManager
      implements Provider<DatabaseManager> {
    private final AppComponent appComponent;

    de_lanvivex_job4u_AppComponent_databaseManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DatabaseManager get() {
      return Preconditions.checkNotNull(
          appComponent.databaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adaptation again, for the schedulers accessor that supplies the presenter's RxSchedulers.
   */
  private static class de_lanvivex_job4u_AppComponent_schedulers implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    de_lanvivex_job4u_AppComponent_schedulers(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

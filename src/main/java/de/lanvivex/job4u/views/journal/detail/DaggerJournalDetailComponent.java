/*
 * Assembles the journal detail presenter from a JournalDetailModule and an AppComponent. The
 * Builder collects both, and build refuses to continue if either is missing. The constructor then
 * wires three providers, which read the API manager, database manager and schedulers from the
 * AppComponent, into the module's presenter factory. Nothing in this class caches the presenter,
 * so each presenter() call goes through that factory again.
 */
package de.lanvivex.job4u.views.journal.detail;

import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class DaggerJournalDetailComponent implements JournalDetailComponent {
  private Provider<ApiManager> apiManagerProvider;

  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<JournalDetailPresenter> providePresenterProvider;

  private DaggerJournalDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // These delegates only keep the AppComponent; it is queried each time get() runs, not here.
    this.apiManagerProvider =
        new de_lanvivex_job4u_AppComponent_apiManager(builder.appComponent);

    this.databaseManagerProvider =
        new de_lanvivex_job4u_AppComponent_databaseManager(builder.appComponent);

    this.schedulersProvider =
        new de_lanvivex_job4u_AppComponent_schedulers(builder.appComponent);

    // Must follow the three assignments above, since the factory receives those provider fields as
    // they are now.
    this.providePresenterProvider =
        JournalDetailModule_ProvidePresenterFactory.create(
            builder.journalDetailModule,
            apiManagerProvider,
            databaseManagerProvider,
            schedulersProvider);
  }

  @Override
  public JournalDetailPresenter presenter() {
    // No scoping wrapper sits around the factory, so a new presenter may come from each call.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private JournalDetailModule journalDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The setters already reject null, so these checks only catch a setter that was never called.
     */
    public JournalDetailComponent build() {
      if (journalDetailModule == null) {
        throw new IllegalStateException(JournalDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJournalDetailComponent(this);
    }

    public Builder journalDetailModule(JournalDetailModule journalDetailModule) {
      this.journalDetailModule = Preconditions.checkNotNull(journalDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Exposes one AppComponent method as a Provider; the two classes below follow the same pattern.
   */
  private static class de_lanvivex_job4u_AppComponent_apiManager implements Provider<ApiManager> {
    private final AppComponent appComponent;

    de_lanvivex_job4u_AppComponent_apiManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiManager get() {
      // A null from the AppComponent fails here instead of reaching the presenter factory.
      return Preconditions.checkNotNull(
          appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class de_lanvivex_job4u_AppComponent_databaseManager implements Provider<DatabaseManager> {
    private final AppComponent appComponent;

    de_lanvivex_job4u_AppComponent_databaseManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DatabaseManager get() {
      return Preconditions.checkNotNull(
          appComponent.databaseManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

/*
 * Dagger component for the exhibitor details screen. It combines two sources: DatabaseManager and
 * RxSchedulers come from AppComponent, and the exhibitor and event come from an ExhibitorModule
 * that the caller builds. The builder needs both before build. initialize then chains the four
 * providers into the ExhibitorPresenter factory, and presenter() reads from that factory.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;

import javax.inject.Provider;

public final class DaggerExhibitorComponent implements ExhibitorComponent {
  private Provider<DatabaseManager> databaseManagerProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<Exhibitor> provideExhibitorProvider;

  private Provider<Event> provideEventProvider;

  private Provider<ExhibitorPresenter> exhibitorPresenterProvider;

  private DaggerExhibitorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Any provider the presenter factory takes has to be created first, so the presenter provider is
   * assigned last.
   */
  private void initialize(final Builder builder) {

    this.databaseManagerProvider =
        new de_lanvivex_job4u_AppComponent_databaseManager(builder.appComponent);

    this.schedulersProvider = new de_lanvivex_job4u_AppComponent_schedulers(builder.appComponent);

    // These values come from the ExhibitorModule that ExhibitorActivity builds from its own
    // extras.
    this.provideExhibitorProvider =
        ExhibitorModule_ProvideExhibitorFactory.create(builder.exhibitorModule);

    this.provideEventProvider = ExhibitorModule_ProvideEventFactory.create(builder.exhibitorModule);

    // The factory receives its providers in this order: database, schedulers, exhibitor, event.
    this.exhibitorPresenterProvider =
        ExhibitorPresenter_Factory.create(
            MembersInjectors.<ExhibitorPresenter>noOp(),
            databaseManagerProvider,
            schedulersProvider,
            provideExhibitorProvider,
            provideEventProvider);
  }

  @Override
  public ExhibitorPresenter presenter() {
    // The factory is asked again on every call, and ExhibitorActivity calls this once for each
    // presenter it creates.
    return exhibitorPresenterProvider.get();
  }

  public static final class Builder {
    private ExhibitorModule exhibitorModule;

    private AppComponent appComponent;

    private Builder() {}

    public ExhibitorComponent build() {
      // The module is checked before the AppComponent, so when both are missing the error names
      // ExhibitorModule.
      if (exhibitorModule == null) {
        throw new IllegalStateException(ExhibitorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerExhibitorComponent(this);
    }

    public Builder exhibitorModule(ExhibitorModule exhibitorModule) {
      // A null module is rejected as soon as it is passed.
      this.exhibitorModule = Preconditions.checkNotNull(exhibitorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Fetches the DatabaseManager from AppComponent on every get and rejects a null result.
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

/*
 * Builds JournalListPresenter instances for the journal list screen from services supplied by an
 * AppComponent. The Builder must be given an AppComponent before build(). initialize() then wraps
 * the component's databaseManager() and schedulers() in providers and passes both to
 * JournalListPresenter_Factory, which presenter() asks for each presenter.
 */
package de.lanvivex.job4u.views.journal.list;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class DaggerJournalListComponent implements JournalListComponent {
  private Provider<DatabaseManager> databaseManagerProvider;
  private Provider<RxSchedulers> schedulersProvider;
  private Provider<JournalListPresenter> journalListPresenterProvider;

  private DaggerJournalListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The service providers must be assigned before the factory is created, because create()
   * receives their current values and would otherwise get null.
   */
  private void initialize(final Builder builder) {
    this.databaseManagerProvider =
        new DatabaseManagerProvider(builder.appComponent);
    this.schedulersProvider = new SchedulersProvider(builder.appComponent);
    // This factory is unscoped, so every presenter() call builds a new JournalListPresenter. The
    // no-op members injector adds nothing beyond the constructor arguments.
    this.journalListPresenterProvider =
        JournalListPresenter_Factory.create(
            MembersInjectors.<JournalListPresenter>noOp(),
            databaseManagerProvider,
            schedulersProvider);
  }

  @Override
  public JournalListPresenter presenter() {
    return journalListPresenterProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public JournalListComponent build() {
      // A builder on which appComponent(...) was never called fails here with
      // IllegalStateException.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJournalListComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DatabaseManagerProvider implements Provider<DatabaseManager> {
    private final AppComponent appComponent;

    DatabaseManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Asks the AppComponent again on each get(), so nothing is cached; a null result throws
     * NullPointerException with this message.
     */
    @Override
    public DatabaseManager get() {
      return Preconditions.checkNotNull(
          appComponent.databaseManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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

/*
 * Constructs a JournalListPresenter each time get() is called, pulling a DatabaseManager and
 * RxSchedulers from its providers and then passing the new object to the members injector. The
 * component obtains this factory through create() and holds it as its presenter provider.
 */
package de.lanvivex.job4u.views.journal.list;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;

import javax.inject.Provider;

public final class JournalListPresenter_Factory implements Factory<JournalListPresenter> {
  private final MembersInjector<JournalListPresenter> journalListPresenterMembersInjector;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<RxSchedulers> schedulersProvider;

  public JournalListPresenter_Factory(
      MembersInjector<JournalListPresenter> journalListPresenterMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    this.journalListPresenterMembersInjector = journalListPresenterMembersInjector;
    this.databaseManagerProvider = databaseManagerProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public JournalListPresenter get() {
    // Provider values are taken at get() time, not in the constructor, so each presenter receives
    // whatever the providers return at that moment.
    return MembersInjectors.injectMembers(
        journalListPresenterMembersInjector,
        new JournalListPresenter(databaseManagerProvider.get(), schedulersProvider.get()));
  }

  public static Factory<JournalListPresenter> create(
      MembersInjector<JournalListPresenter> journalListPresenterMembersInjector,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<RxSchedulers> schedulersProvider) {
    return new JournalListPresenter_Factory(
        journalListPresenterMembersInjector, databaseManagerProvider, schedulersProvider);
  }
}

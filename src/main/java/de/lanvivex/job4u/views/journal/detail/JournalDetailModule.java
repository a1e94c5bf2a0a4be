/*
 * Dagger module that holds the journal and event given at construction. It passes them, together
 * with the API, database and scheduler objects from the graph, into each presenter it provides.
 */
package de.lanvivex.job4u.views.journal.detail;

import dagger.Module;
import dagger.Provides;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Journal;

@Module
public final class JournalDetailModule {

  private final Journal journal;

  private final Event event;

  public JournalDetailModule(Journal journal, Event event) {
    this.journal = journal;
    this.event = event;
  }

  @Provides
  JournalDetailPresenter providePresenter(ApiManager api,
                                          DatabaseManager databaseManager,
                                          RxSchedulers schedulers) {
    // A new presenter is built on every call; nothing is cached here.
    return new JournalDetailPresenter(api, databaseManager, schedulers, journal, event);
  }

}

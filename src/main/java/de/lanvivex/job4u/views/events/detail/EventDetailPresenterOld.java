/*
 * Presenter for the event detail screen, built directly on TiPresenter. On each view attach it
 * both checks for a journal linked to the event and loads the event's exhibitors from the API. The
 * exhibitor list is sorted by company name and handed to the view, or the error is passed on
 * instead. Journal lookups treat failures as no journal. A journal stored by attachJournalToEvent
 * is reported to the view as an existing connected journal.
 */
package de.lanvivex.job4u.views.events.detail;

import android.support.annotation.NonNull;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Journal;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

public class EventDetailPresenterOld extends TiPresenter<EventDetailView> {
  private final RxTiPresenterDisposableHandler rx = new RxTiPresenterDisposableHandler(this);

  private final ApiManager api;
  private final DatabaseManager database;
  private final RxSchedulers schedulers;

  private final Event event;

  @Inject
  EventDetailPresenterOld (ApiManager api,
      DatabaseManager database,
      RxSchedulers schedulers,
      Event event)
  {
    this.api = api;
    this.database = database;
    this.schedulers = schedulers;

    this.event = event;
  }

  @Override
  protected void onAttachView (@NonNull EventDetailView view) {
    super.onAttachView(view);

    // onErrorReturnItem turns a database failure into an empty Optional, so the view is told the
    // journal is missing.
    rx.manageViewDisposable(database.findJournalByEventId(event.id())
        .onErrorReturnItem(Optional.empty())
        .compose(schedulers.applySingle())
        .subscribe(journal -> {
          if (journal.isPresent()) {
            getView().onConnectedJournalExists(journal.get());
          } else {
            getView().onConnectedJournalMissing();
          }
        }));

    // The exhibitors are collected into one list sorted by company name, and a missing name sorts
    // as the empty string, which comes first. Example: absent, 'Beta' and 'Alpha' end up ordered
    // absent, 'Alpha', 'Beta'. An API error skips the list and reaches onExhibitorsError.
    rx.manageViewDisposable(api.listExhibitors(event.id())
        .toSortedList(ComparatorCompat.comparing(exhibitor -> exhibitor.company().name().orElse("")))
        .compose(schedulers.applySingle())
        .subscribe(
            exhibitors -> getView().onExhibitorsObtained(exhibitors),
            throwable -> getView().onExhibitorsError(throwable))
    );
  }

  public void gotoAttachedJournal() {
    rx.manageViewDisposable(database.findJournalByEventId(event.id())
        .onErrorReturnItem(Optional.empty())
        .compose(schedulers.applySingle())
        .subscribe(journal -> {
          if (journal.isPresent()) {
            getView().onShowAttachedJournal(journal.get());
          } else {
            getView().onPromptForJournalCreation();
          }
        }));
  }

  public void attachJournalToEvent() {
    rx.manageViewDisposable(database.addOrUpdateJournal(Journal.newSpec()
                .event(event)
                .title(event.name())
            )
            .compose(schedulers.applySingle())
            .subscribe(
                journal -> getView().onConnectedJournalExists(journal),
                throwable -> getView().onAttachJournalError(throwable))
    );
  }

  public void attachNote() {

  }
}

/*
 * Presenter for the event detail screen, built on WebViewPresenter, that tracks whether a journal
 * is linked to its event. Each time a view attaches, it looks up the journal by event id and tells
 * the view whether one exists. gotoAttachedJournal repeats that lookup to either open the journal
 * or ask the view to prompt for creating one. attachJournalToEvent stores a new journal for the
 * event. Every subscription is tied to the attached view, so results arriving after detach are
 * dropped.
 */
package de.lanvivex.job4u.views.events.detail;

import android.support.annotation.NonNull;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.views.base.webview.WebViewPresenter;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

public class EventDetailPresenter extends WebViewPresenter<EventDetailView> {
  /**
   * Disposables registered via manageViewDisposable are disposed when the view detaches, so the
   * subscribers below only run while a view is attached.
   */
  private final RxTiPresenterDisposableHandler rx = new RxTiPresenterDisposableHandler(this);

  private final ApiManager api;
  private final DatabaseManager database;
  private final RxSchedulers schedulers;

  private final Event event;

  @Inject
  EventDetailPresenter (ApiManager api,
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

    // A failed lookup becomes an empty Optional, so a database error shows up on the view as a
    // missing journal rather than as an error.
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
  }

  /**
   * Queries the database again instead of reusing the result from attach, so a journal created in
   * the meantime is found.
   */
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
    // The new journal links to the event and takes the event's name as its title. Unlike the
    // lookups, failures here reach the view through onAttachJournalError.
    rx.manageViewDisposable(database.addOrUpdateJournal(Journal.newSpec()
            .event(event)
            .title(event.name())
        )
        .compose(schedulers.applySingle())
        .subscribe(
            journal -> getView().onAttachJournal(journal),
            throwable -> getView().onAttachJournalError(throwable))
    );
  }

  public void attachNote() {

  }
}

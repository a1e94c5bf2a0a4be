/*
 * Loads the start screen's data and reports the results to StartView: latest news, cached API
 * endpoints, the navigation grid, and quick notes for the selected journal. Each request runs
 * through the shared RxSchedulers and is registered with the ThirtyInch disposable handler, which
 * ties its lifetime to the attached view. StartActivity triggers the requests, and the answers
 * come back through the view's callbacks.
 */
package de.lanvivex.job4u.views.start;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.api.CacheControl;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.utils.MoreCollections;
import de.lanvivex.job4u.views.base.loading.LoadingMvp;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleTransformer;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

import timber.log.Timber;

public class StartPresenter extends TiPresenter<StartView> {

  private final DatabaseManager databaseManager;
  private final ApiManager apiManager;
  private final RxSchedulers schedulers;
  private final RxTiPresenterDisposableHandler rx = new RxTiPresenterDisposableHandler(this);

  @Inject
  StartPresenter(ApiManager apiManager, DatabaseManager databaseManager, RxSchedulers schedulers) {
    this.apiManager = apiManager;
    this.databaseManager = databaseManager;
    this.schedulers = schedulers;
  }

  @Override
  protected void onAttachView(StartView view) {
    super.onAttachView(view);
  }

  public void cacheImportantApiCalls() {
    rx.manageViewDisposable(apiManager.cacheEndpoints() //
        .compose(schedulers.applyCompletable()) //
        .subscribe(
            () -> getView().onCacheSuccess(), //
            (error) -> getView().onCacheFailed(error)));
  }

  public void loadLatestNews() {
    rx.manageViewDisposable(apiManager.listNews(CacheControl.DEFAULT) //
        .compose(schedulers.applySingle()) //
        .subscribe(
            (news) -> {
              // An empty list takes the empty path, so the view is never handed an empty list to
              // show.
              if (news.isEmpty()) {
                getView().onLatestNewsEmpty();
              } else {
                getView().onLatestNewsObtained(news);
              }
            },
            (error) -> getView().onLatestNewsError(error)));
  }

  public void loadNavigationGrid() {
    // Skips the load when no view is attached, for example when the delayed call from onStart
    // fires after the view has detached.
    if (getView() != null) {
      // The journal tile is chosen in this order: the selected journal if there is one, else the
      // journal list when at least one journal exists, else journal creation. For example, no
      // selection with a count of 3 gives JOURNAL_LIST, and no selection with a count of 0 gives
      // JOURNAL_CREATION.
      final Maybe<Destination> selectedJournalDestination = databaseManager.findSelectedJournal() //
          .map((journal) -> Destination.gotoJournal(journal, null));
      final Maybe<Destination> journalListDestination = databaseManager.countJournals() //
          .filter((count) -> count > 0) //
          .map((count) -> Destination.JOURNAL_LIST);
      final Single<Destination> journalDestination = selectedJournalDestination.switchIfEmpty(journalListDestination) //
          .toSingle(Destination.JOURNAL_CREATION);

      rx.manageViewDisposable(journalDestination //
          .compose(schedulers.applySingle()) //
          .subscribe((dest) -> {
                // The chosen journal tile is always fourth of the six tiles; errors are only
                // logged, so the grid stays empty.
                getView().onNavigationGridObtained(MoreCollections.listOf( //
                    Destination.OFFERS, //
                    Destination.EVENTS, //
                    Destination.BREMEN_NEXT, //
                    dest, //
                    Destination.HIGHLIGHTS, //
                    Destination.MORE));
              }
              , Timber::e));
    }
  }

  public void requestQuickNote() {
    // Without a selected journal the Maybe completes empty and no quick note is offered.
    rx.manageViewDisposable(databaseManager.findSelectedJournal() //
        .compose(schedulers.applyMaybe()) //
        .subscribe(journal -> getView().onAddQuickNoteToJournalClicked(journal), Timber::e));
  }

  /**
   * With no selected journal, flatMapSingle signals NoSuchElementException and the view gets
   * onQuickNoteAddedError; otherwise the spec is bound to the journal's id and then saved.
   */
  public void addEntryToCurrentJournal(JournalEntry.Spec spec) {
    rx.manageViewDisposable(databaseManager.findSelectedJournal() //
        .map(journal -> spec.journalId(journal.id())) //
        .flatMapSingle(databaseManager::addOrUpdateJournalEntry) //
        .compose(schedulers.applySingle()) //
        .subscribe(
            (entry) -> {
              getView().onQuickNoteAddedSuccess();
            },
            (error) -> {
              getView().onQuickNoteAddedError(error);
            }));
  }

  protected final <T> SingleTransformer<T, T> handleLoading() {
    return LoadingMvp.handleLoading(this);
  }

}

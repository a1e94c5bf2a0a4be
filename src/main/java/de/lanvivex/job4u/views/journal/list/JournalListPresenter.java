/*
 * Loads journals from DatabaseManager sorted by creation time and reports the result or the error
 * to the JournalListView, with the work threaded through RxSchedulers. Subscriptions go to a
 * disposable handler tied to the view. Requests to open a journal are passed straight to the view.
 */
package de.lanvivex.job4u.views.journal.list;

import com.annimon.stream.ComparatorCompat;

import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.views.base.list.ListPresenter;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

public class JournalListPresenter extends ListPresenter<JournalListView> {

    private final RxTiPresenterDisposableHandler subscriptions = new RxTiPresenterDisposableHandler(this);

    private final DatabaseManager database;
    private final RxSchedulers schedulers;


    @Inject
    JournalListPresenter(DatabaseManager database, RxSchedulers schedulers) {
        this.database = database;
        this.schedulers = schedulers;
    }

    public void requestNewJournal() {
        // null tells the view to open the detail screen for a new journal.
        sendToView(view -> view.onShowJournalDetails(null));
    }

    public void requestShowJournal(Journal journal) {
        sendToView(view -> view.onShowJournalDetails(journal));
    }

    public void requestGetJournals() {
        subscriptions.manageViewDisposable(currentList()
                .compose(schedulers.applySingle())
                .subscribe(
                        journals -> getView().onJournalListUpdated(journals),
                        error -> getView().onJournalListError(error)));
    }

    /**
     * Example: a journal with selected false gets newState true, so the toast appears at once,
     * before the write. The journal is then saved as selected and the whole sorted list is
     * reloaded. Deselecting shows no toast.
     */
    public void changeSelectedState(Journal journal) {
        final boolean newState = !journal.selected();
        if (newState)
            getView().onSelectedJournalUpdated(journal);

        subscriptions.manageViewDisposable(database
                .addOrUpdateJournal(journal.edit().selected(newState))
                .flatMap(j -> currentList())
                .compose(schedulers.applySingle())
                .subscribe(
                        journals -> getView().onJournalListUpdated(journals),
                        error -> getView().onJournalListError(error)));
    }

    private Single<List<Journal>> currentList() {
        // Sorted ascending by created date, so the oldest journal comes first.
        return database.listJournals().toSortedList(ComparatorCompat.comparing(Journal::created));
    }

}

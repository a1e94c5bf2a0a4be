/*
 * Shows whether one exhibitor is a favourite in one event's journal, and lets the view add or
 * remove that favourite. Each action first looks up the journal by event id. Where needed, it then
 * looks up the favourite row, which is keyed by journal id and exhibitor id. Every subscription is
 * switched onto the RxSchedulers threads and handed to the ThirtyInch disposable handler. Results
 * reach the view only through ExhibitorView callbacks. The exhibitor and event stay fixed for the
 * presenter's whole life.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalFavourite;
import de.lanvivex.job4u.views.base.loading.LoadingMvp;

import io.reactivex.SingleTransformer;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

import timber.log.Timber;

public class ExhibitorPresenter extends TiPresenter<ExhibitorView> {

    private final DatabaseManager database;
    private final RxSchedulers schedulers;
    /**
     * Every subscription below goes through manageViewDisposable, so the presenter keeps no
     * Disposable fields of its own.
     */
    private final RxTiPresenterDisposableHandler rx = new RxTiPresenterDisposableHandler(this);
    /**
     * Together with event, this names the favourite link in question: event.id() selects the
     * journal and exhibitor.id() selects the favourite within it.
     */
    private final Exhibitor exhibitor;
    private final Event event;

    @Inject
    ExhibitorPresenter(DatabaseManager database, RxSchedulers schedulers, Exhibitor exhibitor, Event event) {
        this.database = database;
        this.schedulers = schedulers;
        this.exhibitor = exhibitor;
        this.event = event;
    }


    /**
     * Wraps a Single with LoadingMvp.handleLoading for this presenter; of the three actions, only
     * removeFromJournalFavourite applies it.
     */
    protected final <T> SingleTransformer<T, T> handleLoading() {
        return LoadingMvp.handleLoading(this);
    }


    /**
     * Reports ADDED, NOT_ADDED or JOURNAL_MISSING. Both lookups are disposed when the view
     * detaches; a failure of either is reported as requestFavouriteStatusFailed.
     */
    public void requestFavouriteStatus() {
        // One handler serves both lookups, so a failure at either step is logged and reported the
        // same way.
        Consumer<Throwable> onFailure = throwable -> {
            Timber.e(throwable);
            getView().requestFavouriteStatusFailed();
        };
        rx.manageViewDisposable(database
                .findJournalByEventId(event.id())
                .compose(schedulers.applySingle())
                .subscribe(journal -> {
                    // The favourite lookup can start only once the journal is known, because
                    // favourites are keyed by journal id; it is registered on its own so that it
                    // is disposed with the view too.
                    if (journal.isPresent()) {
                        rx.manageViewDisposable(database.findJournalFavourite(journal.get().id(), exhibitor.id())
                                .compose(schedulers.applySingle())
                                .subscribe(journalFavourite -> {
                                    if (journalFavourite.isPresent()) {
                                        getView().onUpdateFavouriteStatus(ExhibitorFavouriteStatus.ADDED);
                                    } else {
                                        getView().onUpdateFavouriteStatus(ExhibitorFavouriteStatus.NOT_ADDED);
                                    }
                                }, onFailure));
                    } else {
                        getView().onUpdateFavouriteStatus(ExhibitorFavouriteStatus.JOURNAL_MISSING);
                    }
                }, onFailure)
        );
    }


    /**
     * Uses the event's journal, creating one if needed, then adds or updates the favourite for
     * this exhibitor. An empty lookup makes Optional::get throw NoSuchElementException, and
     * onErrorResumeNext turns that into creating a journal titled with the event name.
     * onErrorResumeNext catches any upstream error, so a failed lookup also leads to creation.
     * toCompletable drops the saved favourite, so the view only learns success or failure.
     */
    public void addToJournalAsFavourite() {
        rx.manageViewDisposable(database
                .findJournalByEventId(event.id())
                .compose(schedulers.applySingle())
                .map(Optional::get)
                .onErrorResumeNext(throwable -> {
                    Journal.Spec spec = Journal.newSpec()
                            .event(event)
                            .title(event.name());
                    return database.addOrUpdateJournal(spec);
                })
                .flatMap(journal -> {
                    JournalFavourite.Spec spec = JournalFavourite.newSpec()
                            .companyId(exhibitor.id())
                            .journalId(journal.id());
                    return database.addOrUpdateJournalFavourite(spec);
                })
                .toCompletable()
                .subscribe(
                        () -> getView().addToJournalAsFavouriteSuccess(),
                        throwable -> {
                            Timber.e(throwable);
                            getView().addToJournalAsFavouriteFailed();
                        }
                ));
    }


    /**
     * A missing journal or a missing favourite makes the matching get() throw, and both cases end
     * in removeFromJournalAsFavouriteFailed. The delete is only started inside the success
     * callback, once the favourite's id is known, and it is registered with rx separately.
     */
    public void removeFromJournalFavourite() {
        rx.manageViewDisposable(database.findJournalByEventId(event.id())
                .compose(schedulers.applySingle())
                .compose(handleLoading())
                .map(Optional::get)
                .flatMap(journal -> database.findJournalFavourite(journal.id(), exhibitor.id()))
                .map(favouriteOptional -> favouriteOptional.get())
                .subscribe(favourite -> {
                    rx.manageViewDisposable(database.deleteJournalFavourite(favourite.id())
                            .compose(schedulers.applyCompletable())
                            .subscribe(() -> getView().removeFromJournalAsFavouriteSuccess(),
                                    throwable -> {
                                        getView().removeFromJournalAsFavouriteFailed();
                                    }));
                }, throwable -> getView().removeFromJournalAsFavouriteFailed()));
    }
}

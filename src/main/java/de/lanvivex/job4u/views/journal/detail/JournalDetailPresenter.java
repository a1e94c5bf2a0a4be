/*
 * Drives the journal detail screen, both for creating a journal and for editing a stored one.
 * Which mode applies depends on whether journalSpec has an id. It keeps editable copies of the
 * journal, its entries and its favourites in fields. The view's handlers change those copies and
 * push a fresh JournalDetail snapshot back, and nothing reaches the database until
 * createSaveOperation runs. A string built from the hash codes of the journal spec and the entry
 * list is stored after the first load and after each save, and requestFinish compares against it
 * to detect unsaved edits.
 */
package de.lanvivex.job4u.views.journal.detail;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.api.CacheControl;
import de.lanvivex.job4u.controllers.database.DatabaseManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.models.JournalFavourite;
import de.lanvivex.job4u.views.base.loading.LoadingMvp;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

import timber.log.Timber;

/**
 * Holds journal detail information | creates new one.
 */
public class JournalDetailPresenter extends TiPresenter<JournalDetailView> {

    private final ApiManager api;
    private final DatabaseManager database;
    /**
     * Subscriptions passed to manageViewDisposable are disposed when the view detaches. Those
     * passed to manageDisposable are disposed only when the presenter is destroyed.
     */
    private final RxTiPresenterDisposableHandler rx = new RxTiPresenterDisposableHandler(this);
    private final RxSchedulers schedulers;
    /**
     * Working list of entries. On save, stored entries whose ids are missing here are deleted, and
     * the list is then replaced by the saved results.
     */
    private final List<JournalEntry.Spec> entriesSpec = new ArrayList<>();
    /**
     * Favourites are loaded for display only. They are not part of the content hash, and
     * createSaveOperation does not write them.
     */
    private final List<JournalFavourite.Spec> favouritesSpec = new ArrayList<>();
    /**
     * Empty means no hash has been taken yet. Both attach paths check for empty, so only the first
     * load sets it; after that, only a successful save resets it.
     */
    private String initialContentHash = "";
    /** Cached, alphabetically sorted exhibitors of the journal's event. */
    private Optional<List<Exhibitor>> exhibitors = Optional.empty();
    /**
     * Replaced by the saved journal's spec after each save, which is how a new journal gets its
     * id.
     */
    private Journal.Spec journalSpec;
    /**
     * May be null; getExhibitors then yields no exhibitors.
     */
    private Event event;

    JournalDetailPresenter(ApiManager api,
                           DatabaseManager database,
                           RxSchedulers schedulers,
                           Journal editTarget,
                           Event event) {
        this.api = api;
        this.database = database;
        this.schedulers = schedulers;
        // A null editTarget starts a fresh spec, and isCreating then decides the mode from whether
        // that spec has an id.
        this.journalSpec = editTarget == null ? Journal.newSpec() : editTarget.edit();
        this.event = event;
    }

    /**
     * Runs on every attach, so the loads below repeat after the view is recreated. Both
     * InteractionState flags are true when editing and false when creating.
     */
    @Override
    public void attachView(JournalDetailView view) {
        super.attachView(view);

        // send the UI state
        view.onInteractionStateObtained(new InteractionState(
                !isCreating(),
                !isCreating()
        ));

        if (isCreating()) {

            // When an event was passed in, the view must pick one from the API's events that have
            // no journal in the database yet, sorted chronologically. The choice comes back
            // through linkToEvent.
            if (event != null) {
                // don't allow created for events with an existing journal
                rx.manageViewDisposable(database.listJournals()
                                                .map(Journal::eventId)
                                                .toList()
                                                .flatMapObservable(list -> api
                                                        .listEvents(CacheControl.DEFAULT)
                                                        .filter(event -> !list.contains(event.id())))
                                                .toSortedList(Event.CHRONOLOGICALLY)
                                                .compose(schedulers.applySingle())
                                                .subscribe(
                                                        list -> {
                                                            // Every listed event already has a journal, so
                                                            // creation is refused.
                                                            if (list.isEmpty()) {
                                                                getView().onCantCreateMoreJournals();
                                                            } else {
                                                                getView().onSelectEventsRequired(list);
                                                            }
                                                        },
                                                        e -> getView().onSelectEventsError(e)));

            } else {
                // creating & no userEvent: display initial
                sendJournalUpdateToView();
            }

            // Taken before the async event list arrives, so linking an event afterwards counts as
            // an unsaved change; only on the first attach, so a re-attached view keeps earlier
            // edits unsaved.
            if (initialContentHash.isEmpty()) {
                initialContentHash = createContentHash();
            }

        } else {
            // editing: obtain informations
            rx.manageViewDisposable(Single
                            .zip(
                                    database.listJournalEntries(journalSpec.id().getAsLong())
                                            .map(JournalEntry::edit)
                                            .toList(),
                                    api.getEvent(journalSpec.eventId())
                                            .onErrorReturnItem(Event.create(journalSpec.eventId())),
                                    database.listJournalFavourites(journalSpec.id().getAsLong())
                                            .map(JournalFavourite::edit)
                                            .toList(),
                                    Triplet::new
                            )
                            .doOnSuccess(triplet -> {
                                // add only entries that aren't already present
                                for (JournalEntry.Spec spec : triplet.first) {
                                    // The list is never cleared here, so entries added in memory
                                    // before a re-attach stay alongside the loaded ones.
                                    if (!entriesSpec.contains(spec)) {
                                        entriesSpec.add(spec);
                                    }
                                }
                                // A failed event fetch falls back to Event.create with only the
                                // id, so the whole load still succeeds.
                                this.event = triplet.second;
                                // replace the favourites completely
                                favouritesSpec.clear();
                                favouritesSpec.addAll(triplet.third);
                                // Taken on the first load only, when nothing counts as changed
                                // yet; a re-attached view keeps the edits made before as unsaved.
                                if (initialContentHash.isEmpty()) {
                                    initialContentHash = createContentHash();
                                }
                            })
                            .flatMap(triplet -> currentJournalUpdate())
                            .compose(schedulers.applySingle())
                            .compose(LoadingMvp.handleLoading(this))
                            .subscribe(
                                    details -> getView().onUpdateJournalDetails(details),
                                    e -> getView().onUpdateJournalDetailsError(e)));

        }
    }

    /**
     * Also stores the event in the spec, so the next save links the journal to it. Any title typed
     * so far is replaced by the event name.
     */
    public void linkToEvent(Event event) {
        this.event = event;
        this.journalSpec.event(event);
        journalSpec.title(event.name());
        sendJournalUpdateToView();
    }

    /**
     * Only updates the spec and sends no new snapshot, but the change does alter the content hash.
     */
    public void changeTitle(String title) {
        journalSpec.title(title);
    }

    /**
     * Like changeTitle, this changes the content hash without sending a snapshot.
     */
    public void changeDescription(String description) {
        journalSpec.description(description);
    }

    /**
     * The entry lives only in memory until the next save writes it.
     */
    public void addEntry(JournalEntry.Spec entrySpec) {
        // adds a new entry to the journal
        entriesSpec.add(entrySpec);
        sendJournalUpdateToView();
    }

    /**
     * Removes the first spec equal to the entry's. If that entry was stored, it is deleted from
     * the database on the next save.
     */
    public void deleteEntry(JournalDetail.Entry entry) {
        entriesSpec.remove(entry.spec);
        sendJournalUpdateToView();
    }

    public void deleteJournal() {
        // A journal that was never saved has nothing to remove, so success is reported at once.
        if (isCreating()) {
            getView().onDeleteSuccessful();
        } else {
            // Held by manageDisposable, so detaching the view does not cancel the delete.
            rx.manageDisposable(database
                            .deleteJournal(journalSpec.id().getAsLong())
                            .compose(schedulers.applyCompletable())
                            .subscribe(
                                    () -> getView().onDeleteSuccessful(),
                                    e -> getView().onDeleteError(e)));
        }
    }

    public void saveJournal() {
        rx.manageViewDisposable(createSaveOperation()
                                        .compose(schedulers.applyCompletable())
                                        .subscribe(
                                                () -> getView().onSaveSuccessful(),
                                                e -> getView().onSaveError(e)));
    }

    /**
     * Grants finishing at once when the current hash matches the one from the last load or save.
     * Otherwise the view gets two runnables: save and then finish only if the save succeeds, or
     * finish and drop the changes.
     */
    public void requestFinish() {
        if (createContentHash().equals(initialContentHash)) {
            sendToView(JournalDetailView::onFinishGranted);
        } else {
            sendToView(view -> {
                view.onFinishUnsavedChangesExist(
                        () -> rx.manageViewDisposable(createSaveOperation()
                                                              .compose(schedulers.applyCompletable())
                                                              .subscribe(
                                                                      () -> {
                                                                          // The save is reported before finishing. On a save
                                                                          // error only onSaveError runs, and finishing is not
                                                                          // granted.
                                                                          view.onSaveSuccessful();
                                                                          view.onFinishGranted();
                                                                      },
                                                                      view::onSaveError)),
                        view::onFinishGranted);
            });
        }
    }

    /**
     * Collects the company ids of the favourites, skipping those without one. It then fetches the
     * event's exhibitors from the API, bypassing the cache, and keeps only those whose id is in
     * the list. For example, companies 5 and 9 yield exhibitors 5 and 9 only.
     */
    public void showFavourites() {

        List<Long> ids = new ArrayList<>();
        for (JournalFavourite.Spec spec : favouritesSpec) {
            if (spec.companyId().isPresent()) {
                ids.add(spec.companyId().getAsLong());
            }
        }

        // Held by manageDisposable, so a view detach does not cancel this load.
        rx.manageDisposable(api
                        .listExhibitors(journalSpec.eventId())
                        .filter(exhibitor -> ids.contains(exhibitor.id()))
                        .toList()
                        .compose(schedulers.applySingle())
                        .compose(LoadingMvp.handleLoading(this))
                        .subscribe(
                                (favourites) -> getView().onShowFavourites(favourites, event),
                                e -> getView().onShowFavouritesFailed()));

    }
    /**
     * Looks up the entry's exhibitor through the cached exhibitor list when the entry has a
     * company id. Load errors and a missing match both become an empty Optional, so the entry is
     * still shown, with a null exhibitor. Timber only logs errors raised after that point.
     */
    public void showEntry(JournalDetail.Entry entry) {
        // shows the specified entry, including the exhibitor data if available
        if (entry.companyId().isPresent()) {
            final long id = entry.companyId().getAsLong();
            rx.manageViewDisposable(getExhibitors()
                                            .filter(exhibitor -> exhibitor.id() == id)
                                            .map(Optional::of)
                                            .firstElement()
                                            .onErrorReturnItem(Optional.empty())
                                            .defaultIfEmpty(Optional.empty())
                                            .compose(schedulers.applyMaybe())
                                            .subscribe(
                                                    ex -> getView().onShowEntry(new FullJournalEntry(entry, ex.orElse(null))),
                                                    Timber::e));
        } else {
            // An entry without a company needs no lookup and is shown directly.
            getView().onShowEntry(new FullJournalEntry(entry, null));
        }
    }

    /**
     * With no linked event the exhibitor list is empty. The cached list is sorted again here
     * before it is handed over.
     */
    public void prepareNewEntry(NewJournalEntryRequest request) {
        // loads the sorted exhibitors for the new entry; an error yields an empty list
        rx.manageViewDisposable(getExhibitors()
                                        .toSortedList(Exhibitor.ALPHABETICALLY)
                                        .onErrorReturnItem(new ArrayList<>())
                                        .compose(schedulers.applySingle())
                                        .compose(LoadingMvp.handleLoading(this))
                                        .subscribe(
                                                ex -> getView().onNewEntryRequested(request, ex),
                                                e -> getView().onNewEntryError(e)));
    }

    // MISC

    private boolean isCreating() {
        // After a save, journalSpec is replaced by the stored journal's spec, which has an id, so
        // the presenter leaves creating mode.
        return !journalSpec.id().isPresent();
    }

    /**
     * Wraps the current journal, entries, favourites and event in a Single, so it runs through the
     * same schedulers as loaded data.
     */
    private Single<JournalDetail> currentJournalUpdate() {
        return Single.just(new JournalDetail(
                journalSpec,
                entriesSpec,
                favouritesSpec,
                event));
    }

    /**
     * The order matters. updateEntries reads journalSpec.id() only when it runs, and for a new
     * journal that id exists only after the journal save has replaced journalSpec. For example,
     * stored entries 1, 2 and 3 with a working list holding 1, 3 and a new entry: entry 2 is
     * deleted, the new entry is added, and 1 and 3 are updated.
     */
    private Completable createSaveOperation() {
        // save the journal, delete removed entries, then add or update the remaining ones
        Completable journal = database.addOrUpdateJournal(journalSpec)
                                      .doOnSuccess(newJournal -> journalSpec = newJournal.edit())
                                      .toCompletable();
        // The id check and the argument to listJournalEntries are evaluated when the Completable
        // is built, not when it runs. An unsaved journal has no stored entries, so nothing is
        // deleted.
        Completable deleteEntries = journalSpec.id().isPresent()
                ? database
                .listJournalEntries(journalSpec.id().getAsLong())
                .map(JournalEntry::edit)
                .filter(entrySpec -> !entriesSpecContains(entrySpec))
                .map(entrySpec -> entrySpec.id().getAsLong())
                .flatMapCompletable(database::deleteJournalEntry)
                : Completable.complete();
        Completable updateEntries = Observable.fromIterable(entriesSpec)
                                              .map(entrySpec -> entrySpec.journalId(journalSpec.id().getAsLong()))
                                              .flatMapSingle(database::addOrUpdateJournalEntry)
                                              .map(JournalEntry::edit)
                                              .toList()
                                              .doOnSuccess(newEntries -> {
                                                  // The working list takes the saved specs, which
                                                  // carry database ids, and the hash is reset so
                                                  // requestFinish sees no unsaved changes.
                                                  entriesSpec.clear();
                                                  entriesSpec.addAll(newEntries);
                                                  initialContentHash = createContentHash();
                                              })
                                              .toCompletable();
        return (journal.andThen(deleteEntries)).andThen(updateEntries);
    }

    /**
     * Matches by id only, and a spec without an id never matches. For example, stored entry 2
     * checked against working ids 1 and 3 returns false, so entry 2 is deleted.
     */
    private boolean entriesSpecContains(JournalEntry.Spec spec) {
        if (spec.id().isPresent()) {
            for (JournalEntry.Spec s : entriesSpec) {
                if (s.id().isPresent() && s.id().getAsLong() == spec.id().getAsLong()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * onUpdateJournalDetails is marked DistinctUntilChanged, so a snapshot equal to the previous
     * one may not reach the view.
     */
    private void sendJournalUpdateToView() {
        rx.manageViewDisposable(currentJournalUpdate()
                                        .compose(schedulers.applySingle())
                                        .subscribe(
                                                details -> getView().onUpdateJournalDetails(details),
                                                e -> getView().onUpdateJournalDetailsError(e)));
    }

    /**
     * Returns the cached list when present. Otherwise it loads the list once from the API, sorts
     * it alphabetically and caches it on success only, so a failed load is tried again on the next
     * call.
     */
    private Observable<Exhibitor> getExhibitors() {
        if (event == null) {
            return Observable.empty();
        } else if (exhibitors.isPresent()) {
            return Observable.fromIterable(exhibitors.get());
        } else {
            // load and cache the sorted exhibitors
            return api.listExhibitors(journalSpec.eventId())
                      .toSortedList(Exhibitor.ALPHABETICALLY)
                      .doOnSuccess(ex -> exhibitors = Optional.of(ex))
                      .flatMapObservable(Observable::fromIterable);
        }
    }

    private String createContentHash() {
        // Favourites and the event field are not included, so only changes to the journal spec or
        // the entry list count as unsaved. For example, hashes 12 and -7 give "12-7".
        return String.valueOf(journalSpec.hashCode()) + entriesSpec.hashCode();
    }

    /**
     * Holds the three results of the zipped load. attachView reads the fields directly rather than
     * through the getters.
     */
    public class Triplet<T, U, V> {

        private final T first;
        private final U second;
        private final V third;

        public Triplet(T first, U second, V third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public T getFirst() {
            return first;
        }

        public U getSecond() {
            return second;
        }

        public V getThird() {
            return third;
        }
    }
}

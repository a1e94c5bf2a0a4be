/*
 * Callbacks the journal detail presenter uses to drive its screen: loaded or updated journal data,
 * choosing an event while creating, showing and creating entries, and the results of save, delete
 * and finish. Each operation has a matching error or failure callback.
 */
package de.lanvivex.job4u.views.journal.detail;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.views.base.loading.LoadingView;

import java.util.List;

import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

/**
 * Allows CRUD operations on a journal + its entries
 */
public interface JournalDetailView extends TiView, LoadingView {

    void onInteractionStateObtained(InteractionState state);

    /**
     * The library drops a call whose data matches the previous call's, so repeated identical
     * snapshots do not redraw.
     */
    @DistinctUntilChanged
    void onUpdateJournalDetails(JournalDetail data);

    void onUpdateJournalDetailsError(Throwable e);

    void onCantCreateMoreJournals();

    void onSelectEventsRequired(List<Event> events);

    void onSelectEventsError(Throwable e);

    void onShowEntry(FullJournalEntry entry);

    void onNewEntryRequested(NewJournalEntryRequest request, List<Exhibitor> exhibitors);

    void onNewEntryError(Throwable e);

    void onDeleteSuccessful();

    void onDeleteError(Throwable e);

    void onSaveSuccessful();

    void onSaveError(Throwable e);

    void onFinishGranted();

    /**
     * The first runnable saves and grants finishing on success. The second grants finishing
     * without saving.
     */
    void onFinishUnsavedChangesExist(Runnable saveAndFinish, Runnable finishAnyway);

    void onShowFavourites(List<Exhibitor> exhibitors, Event event);

    void onShowFavouritesFailed();
}

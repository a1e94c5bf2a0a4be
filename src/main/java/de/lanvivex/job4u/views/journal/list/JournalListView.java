/*
 * Callbacks the presenter uses to hand journal data, errors and navigation requests to the list
 * screen.
 */
package de.lanvivex.job4u.views.journal.list;

import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.views.base.list.ListView;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface JournalListView extends ListView {

    /**
     * A repeated call whose argument equals the last one is skipped.
     */
    @DistinctUntilChanged
    void onJournalListUpdated(List<Journal> journals);

    void onJournalListError(Throwable error);

    void onShowJournalDetails(Journal journal);

    @DistinctUntilChanged
    void onSelectedJournalUpdated(Journal newSelected);
}

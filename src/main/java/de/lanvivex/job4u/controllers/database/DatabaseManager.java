/*
 * Declares the reactive storage operations for journals, their entries and their favourites, which
 * StorioDatabaseManager implements over SQLite. Lookups that may miss return a Single of Optional,
 * while findSelectedJournal returns a Maybe that completes empty. The addOrUpdate methods return
 * the stored model.
 */
package de.lanvivex.job4u.controllers.database;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.models.JournalFavourite;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Low-level database manager.
 */
public interface DatabaseManager {

	Single<Integer> countJournals();

	Observable<Journal> listJournals();

	Single<Optional<Journal>> findJournal(long journalId);

	Maybe<Journal> findSelectedJournal();

	Single<Optional<Journal>> findJournalByEventId(long eventId);

	Single<Journal> addOrUpdateJournal(Journal.Spec journal);

	Completable deleteJournal(long journalId);


	Observable<JournalEntry> listJournalEntries(long journalId);

	Single<Optional<JournalEntry>> findJournalEntry(long id);

	Single<JournalEntry> addOrUpdateJournalEntry(JournalEntry.Spec entry);

	Completable deleteJournalEntry(long id);


	/**
	 * Looks up by the journal and company pair, unlike the overload below, which takes the
	 * favourite's own id.
	 */
	Single<Optional<JournalFavourite>> findJournalFavourite(long journalId, long companyId);

	Observable<JournalFavourite> listJournalFavourites(long journalId);

	Single<Optional<JournalFavourite>> findJournalFavourite(long id);

	Single<JournalFavourite> addOrUpdateJournalFavourite(JournalFavourite.Spec spec);

	Completable deleteJournalFavourite(long id);
}

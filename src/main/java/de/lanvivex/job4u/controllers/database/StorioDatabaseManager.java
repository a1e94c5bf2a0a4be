/*
 * Implements DatabaseManager with StorIO over the injected SQLiteOpenHelper, mapping rows to and
 * from the Storio* classes and converting StorIO operations into RxJava 2 types through
 * StorioRxJava2. Reads pass each row through fromDatabase, and single-row lookups turn a missing
 * row into an empty Optional. Writes go through put, resolve the row id with toConsistentId and
 * then read the row back, so callers receive what is stored. Deleting a journal also deletes its
 * entries and favourites.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalLong;
import com.pushtorefresh.storio.sqlite.StorIOSQLite;
import com.pushtorefresh.storio.sqlite.impl.DefaultStorIOSQLite;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.models.JournalFavourite;
import de.lanvivex.job4u.utils.storio.StorioRxJava2;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class StorioDatabaseManager implements DatabaseManager {

	private final StorIOSQLite storio;

	/**
	 * Each Storio class used with get or put below needs a type mapping registered here.
	 */
	StorioDatabaseManager(SQLiteOpenHelper helper) {
		this.storio = DefaultStorIOSQLite.builder()
			.sqliteOpenHelper(helper)
			.addTypeMapping(StorioJournal.class, new StorioJournalSQLiteTypeMapping())
			.addTypeMapping(StorioJournalEntry.class, new StorioJournalEntrySQLiteTypeMapping())
            .addTypeMapping(StorioJournalFavourite.class, new StorioJournalFavouriteSQLiteTypeMapping())
			.build();
	}

	@Override public Single<Integer> countJournals() {
		// moveToFirst false, meaning no row, falls through to the default zero. The cursor is
		// closed once the count has been read, or the zero taken.
		return StorioRxJava2.asRx2Single(storio.get().cursor()
			.withQuery(RawQuery.builder().query("SELECT COUNT(*) FROM journals").build())
			.prepare())
			.doAfterSuccess(Cursor::close)
			.filter(Cursor::moveToFirst)
			.map(cursor -> cursor.getInt(0))
			.toSingle(0);
	}

	/**
	 * Each list StorIO emits is flattened, so subscribers receive single journals with no marker
	 * where one list ends.
	 */
	@Override public Observable<Journal> listJournals() {
		return StorioRxJava2.asRx2Observable(storio.get().listOfObjects(StorioJournal.class)
			.withQuery(Query.builder()
				.table("journals")
				.build())
			.prepare())
			.flatMap(Observable::fromIterable)
			.map(StorioJournal::fromDatabase);
	}

	/**
	 * A missing row yields Optional.empty() rather than an error, because toSingle supplies it
	 * when the Maybe completes empty.
	 */
	@Override public Single<Optional<Journal>> findJournal(long journalId) {
		return StorioRxJava2.asRx2Maybe(storio.get().object(StorioJournal.class)
			.withQuery(Query.builder()
				.table("journals")
				.where("id = ?")
				.whereArgs(journalId)
				.build())
			.prepare())
			.map(StorioJournal::fromDatabase)
			.map(Optional::of)
			.toSingle(Optional.empty());
	}

	/**
	 * The selected flag is matched against 1; when no row matches, the Maybe completes without a
	 * value.
	 */
	@Override public Maybe<Journal> findSelectedJournal() {
		return StorioRxJava2.asRx2Maybe(storio.get().object(StorioJournal.class)
			.withQuery(Query.builder()
				.table("journals")
				.where("selected = ?")
				.whereArgs(1)
				.build())
			.prepare())
			.map(StorioJournal::fromDatabase);
	}

	/**
	 * Matches on event_id instead of id; a miss likewise becomes an empty Optional.
	 */
	@Override public Single<Optional<Journal>> findJournalByEventId(long eventId) {
		return StorioRxJava2.asRx2Maybe(storio.get().object(StorioJournal.class)
			.withQuery(Query.builder()
				.table("journals")
				.where("event_id = ?")
				.whereArgs(eventId)
				.build())
			.prepare())
			.map(StorioJournal::fromDatabase)
			.map(Optional::of)
			.toSingle(Optional.empty());
	}

	/**
	 * A selected spec first runs the unselect query and only then puts the row; a spec that is not
	 * selected goes straight to the put. The put result gives the id, which findJournal uses to
	 * read the row back, and Optional::get fails the Single if that read finds nothing.
	 */
	@Override public Single<Journal> addOrUpdateJournal(Journal.Spec journal) {
		return (journal.selected() ? StorioRxJava2.asRx2Completable(storio.executeSQL()
				.withQuery(RawQuery.builder()
					.query(StorioTables.Journal.QUERY_UNSELECT_IF_SELECTED)
					.build())
				.prepare()) : Completable.complete())
			.andThen(StorioRxJava2.asRx2Single(storio.put().object(StorioJournal.toDatabase(journal))
				.prepare())
				.flatMap(toConsistentId(journal.id()))
				.flatMap(this::findJournal)
				.map(Optional::get));
	}

	/**
	 * andThen runs the three deletes in order, each starting only after the previous one
	 * completes, and an error in one stops the deletes after it.
	 */
	@Override public Completable deleteJournal(long journalId) {
		return StorioRxJava2.asRx2Completable(storio.delete()
			.byQuery(DeleteQuery.builder()
				.table("journals")
				.where("id = ?")
				.whereArgs(journalId)
				.build())
			.prepare())
			.andThen(StorioRxJava2.asRx2Completable(storio.delete()
				.byQuery(DeleteQuery.builder()
					.table("journal_entries")
					.where("journal_id = ?")
					.whereArgs(journalId)
					.build())
				.prepare()))
			.andThen(StorioRxJava2.asRx2Completable(storio.delete()
				.byQuery(DeleteQuery.builder()
					.table("journal_favourites")
					.where("journal_id = ?")
					.whereArgs(journalId)
					.build())
				.prepare()));
	}

	/**
	 * Emits only entries whose journal_id matches, with each list flattened as in listJournals.
	 */
	@Override public Observable<JournalEntry> listJournalEntries(long journalId) {
		return StorioRxJava2.asRx2Observable(storio.get().listOfObjects(StorioJournalEntry.class)
			.withQuery(Query.builder()
				.table("journal_entries")
				.where("journal_id = ?")
				.whereArgs(journalId)
				.build())
			.prepare())
			.flatMap(Observable::fromIterable)
			.map(StorioJournalEntry::fromDatabase);
	}

	@Override public Single<Optional<JournalEntry>> findJournalEntry(long id) {
		return StorioRxJava2.asRx2Maybe(storio.get().object(StorioJournalEntry.class)
			.withQuery(Query.builder()
				.table("journal_entries")
				.where("id = ?")
				.whereArgs(id)
				.build())
			.prepare())
			.map(StorioJournalEntry::fromDatabase)
			.map(Optional::of)
			.toSingle(Optional.empty());
	}

	/**
	 * Same put, id check and read-back as addOrUpdateJournal, without any unselect step.
	 */
	@Override public Single<JournalEntry> addOrUpdateJournalEntry(JournalEntry.Spec entry) {
		return StorioRxJava2.asRx2Single(storio.put().object(StorioJournalEntry.toDatabase(entry))
			.prepare())
			.flatMap(toConsistentId(entry.id()))
			.flatMap(this::findJournalEntry)
			.map(Optional::get);
	}

	/**
	 * Removes one entry only; its journal and favourites are untouched.
	 */
	@Override public Completable deleteJournalEntry(long id) {
		return StorioRxJava2.asRx2Completable(storio.delete()
			.byQuery(DeleteQuery.builder()
				.table("journal_entries")
				.where("id = ?")
				.whereArgs(id)
				.build())
			.prepare());
	}

    @Override
    public Single<Optional<JournalFavourite>> findJournalFavourite(long journalId, long companyId) {
        return StorioRxJava2.asRx2Maybe(storio.get().object(StorioJournalFavourite.class)
            .withQuery(Query.builder()
                .table("journal_favourites")
                .where("journal_id = ? and company_id = ?")
                .whereArgs(journalId, companyId)
                .build())
            .prepare())
            .map(StorioJournalFavourite::fromDatabase)
            .map(Optional::of)
            .toSingle(Optional.empty());
    }

    @Override
    public Single<Optional<JournalFavourite>> findJournalFavourite(long id) {
        return StorioRxJava2.asRx2Maybe(storio.get().object(StorioJournalFavourite.class)
            .withQuery(Query.builder()
                .table("journal_favourites")
                .where("id = ?")
                .whereArgs(id)
                .build())
            .prepare())
            .map(StorioJournalFavourite::fromDatabase)
            .map(Optional::of)
            .toSingle(Optional.empty());
    }

    @Override
    public Observable<JournalFavourite> listJournalFavourites(long journalId) {
        return StorioRxJava2.asRx2Observable(storio.get().listOfObjects(StorioJournalFavourite.class)
            .withQuery(Query.builder()
                .table("journal_favourites")
                .where("journal_id = ?")
                .whereArgs(journalId)
                .build())
            .prepare())
            .flatMap(Observable::fromIterable)
            .map(StorioJournalFavourite::fromDatabase);
    }

    @Override
    public Single<JournalFavourite> addOrUpdateJournalFavourite(JournalFavourite.Spec spec) {
        // Follows the same put, id check and read-back as addOrUpdateJournalEntry.
        return StorioRxJava2.asRx2Single(storio.put().object(StorioJournalFavourite.toDatabase(spec))
            .prepare())
            .flatMap(toConsistentId(spec.id()))
            .flatMap(this::findJournalFavourite)
            .map(Optional::get);
    }

    @Override
    public Completable deleteJournalFavourite(long id) {
        return StorioRxJava2.asRx2Completable(storio.delete()
            .byQuery(DeleteQuery.builder()
                .table("journal_favourites")
                .where("id = ?")
                .whereArgs(id)
                .build())
            .prepare());
    }

	/**
	 * Picks the id to read back after a put. An insert reports insertedId and the spec must have
	 * no id; an update reports null and the id comes from the spec. Example: a spec without an id
	 * that is inserted as 7 gives 7, and a spec with id 3 that is updated gives 3. If both are
	 * null, or both are present (spec id 3 but inserted as 9), the Single fails with
	 * IllegalStateException.
	 */
	private Function<PutResult, SingleSource<Long>> toConsistentId(OptionalLong specId) {
		return putResult -> {
			Long insertedId = putResult.insertedId(); // may be null!
			return (insertedId == null && !specId.isPresent() || (insertedId != null && specId.isPresent()))
				? Single.error(new IllegalStateException("inconsistent Database update state."))
				: Single.just(insertedId != null ? insertedId : specId.getAsLong());
		};
	}
}

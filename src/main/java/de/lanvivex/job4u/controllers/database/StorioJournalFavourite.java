/*
 * Converts between the JournalFavourite model and a flat row object for the journal_favourites
 * table. The row links a journal to a company, and either link is written as NO_ID (-1) when
 * absent. The get and put resolvers use these package-private fields directly.
 */
package de.lanvivex.job4u.controllers.database;

import com.annimon.stream.OptionalLong;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

import de.lanvivex.job4u.models.JournalFavourite;
import de.lanvivex.job4u.utils.Time;

@StorIOSQLiteType(table = StorioTables.JournalFavourite.NAME)
final class StorioJournalFavourite extends StorioModel {

    /**
     * Boxed so that a favourite with no id carries null, which the put resolver then leaves out.
     */
    @StorIOSQLiteColumn(name = StorioTables.JournalFavourite.COLUMN_ID, key = true, ignoreNull = true)
    Long id;
    @StorIOSQLiteColumn(name = StorioTables.JournalFavourite.COLUMN_CREATED)
    long created;
    @StorIOSQLiteColumn(name = StorioTables.JournalFavourite.COLUMN_JOURNAL_ID)
    long journalId;
    @StorIOSQLiteColumn(name = StorioTables.JournalFavourite.COLUMN_COMPANY_ID)
    long companyId;

    @SuppressWarnings("WeakerAccess")
    StorioJournalFavourite() {
    }

    private StorioJournalFavourite(Long id, long created, long journalId, long companyId) {
        this.id = id;
        this.created = created;
        this.journalId = journalId;
        this.companyId = companyId;
    }

    /**
     * Example: a spec with id 3, journal id 2 and no company id gives the row (3, created in epoch
     * seconds, 2, -1).
     */
    public static StorioJournalFavourite toDatabase(JournalFavourite.Spec object) {
        OptionalLong orig_id = object.id();
        return new StorioJournalFavourite(
                orig_id.isPresent() ? orig_id.getAsLong() : null,
                object.created.toEpochSecond(),
                object.journalId().orElse(NO_ID),
                object.companyId().orElse(NO_ID)
        );
    }

    /**
     * Stored values, including any -1 link, are handed to JournalFavourite.create unchanged.
     */
    public static JournalFavourite fromDatabase(StorioJournalFavourite object) {
        return JournalFavourite.create(
                object.id,
                Time.of(object.created),
                object.journalId,
                object.companyId
        );
    }

}

/*
 * Converts between the JournalEntry model and a flat row object for the journal_entries table.
 * Optional links to a journal or company are written as NO_ID (-1) when absent, and the photo Uri
 * is kept as its string form. The get and put resolvers fill and read these package-private fields
 * directly.
 */
package de.lanvivex.job4u.controllers.database;

import android.net.Uri;

import com.annimon.stream.OptionalLong;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.utils.Time;

@StorIOSQLiteType(table = StorioTables.JournalEntry.NAME)
final class StorioJournalEntry extends StorioModel {

    /**
     * Boxed so that an entry with no id carries null; the put resolver omits the id column while
     * it is null.
     */
    @StorIOSQLiteColumn(name = StorioTables.JournalEntry.COLUMN_ID, key = true, ignoreNull = true)
    Long id;
    @StorIOSQLiteColumn(name = StorioTables.JournalEntry.COLUMN_CREATED)
    long created;
    @StorIOSQLiteColumn(name = StorioTables.JournalEntry.COLUMN_JOURNAL_ID)
    long journalId;
    @StorIOSQLiteColumn(name = StorioTables.JournalEntry.COLUMN_TEXT)
    String text;
    @StorIOSQLiteColumn(name = StorioTables.JournalEntry.COLUMN_PHOTO_URI)
    String photoUri;
    @StorIOSQLiteColumn(name = StorioTables.JournalEntry.COLUMN_COMPANY_ID)
    long companyId;

    @SuppressWarnings("WeakerAccess")
    StorioJournalEntry() {
    }

    private StorioJournalEntry(Long id, long created, long journalId, String text, String photoUri,
                               long companyId) {
        this.id = id;
        this.created = created;
        this.journalId = journalId;
        this.text = text;
        this.photoUri = photoUri;
        this.companyId = companyId;
    }

    /**
     * Example: a spec with no journal id, a company id of 7 and no photo gives journalId -1,
     * companyId 7 and photoUri null. created is stored as epoch seconds.
     */
    public static StorioJournalEntry toDatabase(JournalEntry.Spec object) {
        OptionalLong orig_id = object.id();
        return new StorioJournalEntry(
                orig_id.isPresent() ? orig_id.getAsLong() : null,
                object.created.toEpochSecond(),
                object.journalId().orElse(NO_ID),
                object.text().orElse(null),
                object.photoUri().map(Uri::toString).orElse(null),
                object.companyId().orElse(NO_ID)
        );
    }

    /**
     * A null photoUri stays null and is never passed to Uri.parse. A journalId or companyId of -1
     * is handed on unchanged, so NO_ID is not turned back into an empty value here.
     */
    public static JournalEntry fromDatabase(StorioJournalEntry object) {
        return JournalEntry.create(
                object.id,
                Time.of(object.created),
                object.journalId,
                object.text,
                object.photoUri == null ? null : Uri.parse(object.photoUri),
                object.companyId
        );
    }

}

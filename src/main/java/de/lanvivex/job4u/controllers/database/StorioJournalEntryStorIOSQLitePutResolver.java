/*
 * Supplies StorIO with the insert and update queries and the column values it needs to put a
 * StorioJournalEntry. Updates match the row by its id, and inserts name only the journal_entries
 * table.
 */
package de.lanvivex.job4u.controllers.database;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

@SuppressWarnings("ConstantConditions")
public class StorioJournalEntryStorIOSQLitePutResolver
        extends DefaultPutResolver<StorioJournalEntry> {

    @Override
    public InsertQuery mapToInsertQuery(StorioJournalEntry object) {
        // Names only the table; the column values come from mapToContentValues.
        return InsertQuery.builder()
                .table(StorioTables.JournalEntry.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(StorioJournalEntry object) {
        // Uses object.id as the argument for WHERE_ID.
        return UpdateQuery.builder()
                .table(StorioTables.JournalEntry.NAME)
                .where(StorioTables.JournalEntry.WHERE_ID)
                .whereArgs(object.id)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(StorioJournalEntry object) {
        // The initial capacity of 6 matches the six columns written below.
        ContentValues contentValues = new ContentValues(6);
        // A null id is left out entirely rather than written as NULL into the id column.
        if (object.id != null) {
            contentValues.put(StorioTables.JournalEntry.COLUMN_ID, object.id);
        }
        contentValues.put(StorioTables.JournalEntry.COLUMN_CREATED, object.created);
        contentValues.put(StorioTables.JournalEntry.COLUMN_JOURNAL_ID, object.journalId);
        contentValues.put(StorioTables.JournalEntry.COLUMN_TEXT, object.text);
        contentValues.put(StorioTables.JournalEntry.COLUMN_PHOTO_URI, object.photoUri);
        contentValues.put(StorioTables.JournalEntry.COLUMN_COMPANY_ID, object.companyId);
        return contentValues;
    }

}

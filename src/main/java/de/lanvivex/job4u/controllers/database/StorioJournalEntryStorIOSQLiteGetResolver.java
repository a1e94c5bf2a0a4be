/*
 * Reads the current cursor row into a new StorioJournalEntry. Each column is found by name through
 * getColumnIndex, so the column order in the query does not matter.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class StorioJournalEntryStorIOSQLiteGetResolver extends DefaultGetResolver<StorioJournalEntry> {

    @Override
    public StorioJournalEntry mapFromCursor(Cursor cursor) {
        StorioJournalEntry object = new StorioJournalEntry();
        // id is the only column checked for NULL, so a row without an id keeps the field null
        // instead of a number. created, journalId, text, photoUri and companyId are read without a
        // null check.
        if (!cursor.isNull(cursor.getColumnIndex(StorioTables.JournalEntry.COLUMN_ID))) {
            object.id = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalEntry.COLUMN_ID));
        }
        object.created = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalEntry.COLUMN_CREATED));
        object.journalId = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalEntry.COLUMN_JOURNAL_ID));
        object.text = cursor.getString(cursor.getColumnIndex(StorioTables.JournalEntry.COLUMN_TEXT));
        object.photoUri = cursor.getString(cursor.getColumnIndex(StorioTables.JournalEntry.COLUMN_PHOTO_URI));
        object.companyId = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalEntry.COLUMN_COMPANY_ID));
        return object;
    }

}

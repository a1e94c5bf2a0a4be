/*
 * Reads the current cursor row into a new StorioJournalFavourite, finding each column by name.
 * Only the id is checked for NULL, so an absent id stays null; created, journalId and companyId
 * are read directly as longs.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class StorioJournalFavouriteStorIOSQLiteGetResolver
        extends DefaultGetResolver<StorioJournalFavourite> {

    @Override
    public StorioJournalFavourite mapFromCursor(Cursor cursor) {
        StorioJournalFavourite object = new StorioJournalFavourite();
        if (!cursor.isNull(cursor.getColumnIndex(StorioTables.JournalFavourite.COLUMN_ID)))
            object.id = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalFavourite.COLUMN_ID));
        object.created = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalFavourite.COLUMN_CREATED));
        object.journalId = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalFavourite.COLUMN_JOURNAL_ID));
        object.companyId = cursor.getLong(cursor.getColumnIndex(StorioTables.JournalFavourite.COLUMN_COMPANY_ID));
        return object;
    }

}

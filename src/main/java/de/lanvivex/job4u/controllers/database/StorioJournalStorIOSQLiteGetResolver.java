/*
 * Reads the current cursor row into a new StorioJournal, finding each column by name. id, selected
 * and color are each checked for NULL and left null when empty, so fromDatabase can treat a
 * missing selected as false and pass a missing color on as null.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.Cursor;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class StorioJournalStorIOSQLiteGetResolver extends DefaultGetResolver<StorioJournal> {

    @Override
    public StorioJournal mapFromCursor(Cursor cursor) {
        StorioJournal object = new StorioJournal();
        if (!cursor.isNull(cursor.getColumnIndex(StorioTables.Journal.COLUMN_ID)))
            object.id = cursor.getLong(cursor.getColumnIndex(StorioTables.Journal.COLUMN_ID));
        object.created = cursor.getLong(cursor.getColumnIndex(StorioTables.Journal.COLUMN_CREATED));
        if (!cursor.isNull(cursor.getColumnIndex(StorioTables.Journal.COLUMN_SELECTED)))
            object.selected = cursor.getInt(cursor.getColumnIndex(StorioTables.Journal.COLUMN_SELECTED));
        if (!cursor.isNull(cursor.getColumnIndex(StorioTables.Journal.COLUMN_COLOR)))
            object.color = cursor.getInt(cursor.getColumnIndex(StorioTables.Journal.COLUMN_COLOR));
        // created, title, description and eventId are read without a null check.
        object.title = cursor.getString(cursor.getColumnIndex(StorioTables.Journal.COLUMN_TITLE));
        object.description = cursor.getString(cursor.getColumnIndex(StorioTables.Journal.COLUMN_DESCRIPTION));
        object.eventId = cursor.getLong(cursor.getColumnIndex(StorioTables.Journal.COLUMN_EVENT_ID));
        return object;
    }

}

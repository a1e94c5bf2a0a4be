/*
 * Supplies StorIO with the insert and update queries and the column values needed to put a
 * StorioJournal. Updates match the row by id, and inserts name only the journals table.
 */
package de.lanvivex.job4u.controllers.database;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

@SuppressWarnings("ConstantConditions")
public class StorioJournalStorIOSQLitePutResolver extends DefaultPutResolver<StorioJournal> {

    @Override
    public InsertQuery mapToInsertQuery(StorioJournal object) {
        return InsertQuery.builder()
                .table(StorioTables.Journal.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(StorioJournal object) {
        // The row's id fills the single placeholder in WHERE_ID.
        return UpdateQuery.builder()
                .table(StorioTables.Journal.NAME)
                .where(StorioTables.Journal.WHERE_ID)
                .whereArgs(object.id)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(StorioJournal object) {
        // Capacity 7 matches the seven columns below.
        ContentValues contentValues = new ContentValues(7);
        // Only id is skipped when null. selected and color are boxed Integers, so a null value is
        // written into those columns as SQL NULL.
        if (object.id != null) {
            contentValues.put(StorioTables.Journal.COLUMN_ID, object.id);
        }
        contentValues.put(StorioTables.Journal.COLUMN_CREATED, object.created);
        contentValues.put(StorioTables.Journal.COLUMN_SELECTED, object.selected);
        contentValues.put(StorioTables.Journal.COLUMN_COLOR, object.color);
        contentValues.put(StorioTables.Journal.COLUMN_TITLE, object.title);
        contentValues.put(StorioTables.Journal.COLUMN_DESCRIPTION, object.description);
        contentValues.put(StorioTables.Journal.COLUMN_EVENT_ID, object.eventId);
        return contentValues;
    }

}

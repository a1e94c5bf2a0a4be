/*
 * Supplies StorIO with the insert and update queries and the column values needed to put a
 * StorioJournalFavourite. Updates match the row by id, and inserts name only the
 * journal_favourites table.
 */
package de.lanvivex.job4u.controllers.database;

import android.content.ContentValues;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

@SuppressWarnings("ConstantConditions")
public class StorioJournalFavouriteStorIOSQLitePutResolver
        extends DefaultPutResolver<StorioJournalFavourite> {

    @Override
    public InsertQuery mapToInsertQuery(StorioJournalFavourite object) {
        return InsertQuery.builder()
                .table(StorioTables.JournalFavourite.NAME)
                .build();
    }

    @Override
    public UpdateQuery mapToUpdateQuery(StorioJournalFavourite object) {
        // The row's id fills the single placeholder in WHERE_ID.
        return UpdateQuery.builder()
                .table(StorioTables.JournalFavourite.NAME)
                .where(StorioTables.JournalFavourite.WHERE_ID)
                .whereArgs(object.id)
                .build();
    }

    @Override
    public ContentValues mapToContentValues(StorioJournalFavourite object) {
        // Capacity 4 matches the four columns below. A null id is omitted rather than written as
        // NULL, while the two link columns are always written, even when they hold -1.
        ContentValues contentValues = new ContentValues(4);
        if (object.id != null) {
            contentValues.put(StorioTables.JournalFavourite.COLUMN_ID, object.id);
        }
        contentValues.put(StorioTables.JournalFavourite.COLUMN_CREATED, object.created);
        contentValues.put(StorioTables.JournalFavourite.COLUMN_JOURNAL_ID, object.journalId);
        contentValues.put(StorioTables.JournalFavourite.COLUMN_COMPANY_ID, object.companyId);
        return contentValues;
    }

}

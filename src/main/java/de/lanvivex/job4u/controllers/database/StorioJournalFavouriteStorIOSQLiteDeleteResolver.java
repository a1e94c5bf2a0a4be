/*
 * Builds the delete query for one journal favourite row. It matches the journal_favourites table
 * on its id column, with the row's id as the only argument for the placeholder in WHERE_ID.
 */
package de.lanvivex.job4u.controllers.database;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class StorioJournalFavouriteStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<StorioJournalFavourite> {

    @Override
    public DeleteQuery mapToDeleteQuery(StorioJournalFavourite object) {
        return DeleteQuery.builder()
                .table(StorioTables.JournalFavourite.NAME)
                .where(StorioTables.JournalFavourite.WHERE_ID)
                .whereArgs(object.id)
                .build();
    }

}

/*
 * Builds the delete query for one journal row. It matches the journals table on its id column,
 * with the row's id as the single argument for the placeholder in WHERE_ID.
 */
package de.lanvivex.job4u.controllers.database;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class StorioJournalStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<StorioJournal> {

    @Override
    public DeleteQuery mapToDeleteQuery(StorioJournal object) {
        return DeleteQuery.builder()
                .table(StorioTables.Journal.NAME)
                .where(StorioTables.Journal.WHERE_ID)
                .whereArgs(object.id)
                .build();
    }

}

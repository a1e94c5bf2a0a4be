/*
 * Builds the delete query for one journal entry row. It matches the journal_entries table on its
 * id column, with the row's id as the single argument that fills the placeholder in WHERE_ID.
 */
package de.lanvivex.job4u.controllers.database;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class StorioJournalEntryStorIOSQLiteDeleteResolver
        extends DefaultDeleteResolver<StorioJournalEntry> {

    @Override
    public DeleteQuery mapToDeleteQuery(StorioJournalEntry object) {
        return DeleteQuery.builder()
                .table(StorioTables.JournalEntry.NAME)
                .where(StorioTables.JournalEntry.WHERE_ID)
                .whereArgs(object.id)
                .build();
    }

}

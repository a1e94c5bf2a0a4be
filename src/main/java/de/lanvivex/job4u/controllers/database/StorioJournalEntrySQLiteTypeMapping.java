/*
 * Combines the put, get and delete resolvers for journal entry rows into one StorIO type mapping,
 * so all three operations can be used together on that row type.
 */
package de.lanvivex.job4u.controllers.database;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class StorioJournalEntrySQLiteTypeMapping extends SQLiteTypeMapping<StorioJournalEntry> {

    public StorioJournalEntrySQLiteTypeMapping() {
        super(new StorioJournalEntryStorIOSQLitePutResolver(),
                new StorioJournalEntryStorIOSQLiteGetResolver(),
                new StorioJournalEntryStorIOSQLiteDeleteResolver());
    }

}

/*
 * Combines the put, get and delete resolvers for journal rows into one StorIO type mapping, so the
 * three operations can be used together on that row type.
 */
package de.lanvivex.job4u.controllers.database;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class StorioJournalSQLiteTypeMapping extends SQLiteTypeMapping<StorioJournal> {

    public StorioJournalSQLiteTypeMapping() {
        super(new StorioJournalStorIOSQLitePutResolver(),
                new StorioJournalStorIOSQLiteGetResolver(),
                new StorioJournalStorIOSQLiteDeleteResolver());
    }

}

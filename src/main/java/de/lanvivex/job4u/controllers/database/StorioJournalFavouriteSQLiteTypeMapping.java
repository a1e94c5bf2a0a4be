/*
 * Combines the put, get and delete resolvers for journal favourite rows into one StorIO type
 * mapping, so the three operations can be used together on that row type.
 */
package de.lanvivex.job4u.controllers.database;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class StorioJournalFavouriteSQLiteTypeMapping extends SQLiteTypeMapping<StorioJournalFavourite> {

    public StorioJournalFavouriteSQLiteTypeMapping() {
        super(new StorioJournalFavouriteStorIOSQLitePutResolver(),
                new StorioJournalFavouriteStorIOSQLiteGetResolver(),
                new StorioJournalFavouriteStorIOSQLiteDeleteResolver());
    }

}

/*
 * Adds the journal_favourites table for database version 2. Its journal_id and company_id both
 * default to -1.
 */
package de.lanvivex.job4u.controllers.database.migrations;

import android.database.sqlite.SQLiteDatabase;

final class DbVersion2 extends DbMigration {

    private static String CREATE_JOURNALFAVOURITE_TABLE = "CREATE TABLE journal_favourites (" +
            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
            "created INTEGER NOT NULL DEFAULT 0," +
            "journal_id INTEGER NOT NULL DEFAULT -1," +
            "company_id INTEGER NOT NULL DEFAULT -1" +
            ");";

    @Override
    void apply(SQLiteDatabase db) {
        // Runs only when DbMigration.apply upgrades to version 2 or later from below it.
        db.execSQL(CREATE_JOURNALFAVOURITE_TABLE);
    }
}

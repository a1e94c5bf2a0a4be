/*
 * Creates the journals and journal_entries tables, the schema for database version 1.
 */
package de.lanvivex.job4u.controllers.database.migrations;

import android.database.sqlite.SQLiteDatabase;

final class DbVersion1 extends DbMigration {

    /**
     * Both tables have an autoincrementing id, and created defaults to 0. In this table selected
     * also defaults to 0.
     */
    private static String CREATE_JOURNAL_TABLE = "CREATE TABLE journals (" +
            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
            "created INTEGER NOT NULL DEFAULT 0," +
            "selected INTEGER NOT NULL DEFAULT 0," +
            "color INTEGER," +
            "title TEXT," +
            "description TEXT," +
            "event_id INTEGER NOT NULL DEFAULT -1" +
            ");";

    /**
     * journal_id and company_id default to -1 when no value is given, as event_id does in
     * journals.
     */
    private static String CREATE_JOURNALENTRY_TABLE = "CREATE TABLE journal_entries (" +
            "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
            "created INTEGER NOT NULL DEFAULT 0," +
            "journal_id INTEGER NOT NULL DEFAULT -1," +
            "text TEXT," +
            "photo_uri TEXT," +
            "company_id INTEGER NOT NULL DEFAULT -1" +
            ");";

    @Override
    void apply(SQLiteDatabase db) {
        // No foreign keys are declared, so the two tables can be created in either order.
        db.execSQL(CREATE_JOURNAL_TABLE);
        db.execSQL(CREATE_JOURNALENTRY_TABLE);
    }
}

/*
 * Central constants for the journal tables: table and column names, placeholder WHERE clauses for
 * the resolvers and queries, and one prepared SQL statement. The class and each nested holder
 * throw AssertionError from their private constructors, so none of them can be instantiated, even
 * through reflection.
 */
package de.lanvivex.job4u.controllers.database;

final class StorioTables {

    /**
     * The trailing space lets a table name be appended directly, for example SELECT_COUNT +
     * Journal.NAME gives "SELECT COUNT(*) FROM journals".
     */
    static final String SELECT_COUNT = "SELECT COUNT(*) FROM ";

    private StorioTables() {
        throw new AssertionError();
    }


    final static class Journal {

        static final String NAME = "journals";
        static final String COLUMN_ID = "id";
        static final String COLUMN_CREATED = "created";
        static final String COLUMN_SELECTED = "selected";
        static final String COLUMN_COLOR = "color";
        static final String COLUMN_TITLE = "title";
        static final String COLUMN_DESCRIPTION = "description";
        static final String COLUMN_EVENT_ID = "event_id";

        /**
         * Each WHERE constant has one placeholder per ? and needs a matching value in whereArgs.
         */
        static final String WHERE_ID = COLUMN_ID + " = ?";
        static final String WHERE_SELECTED = COLUMN_SELECTED + " = ?";
        static final String WHERE_EVENT_ID = COLUMN_EVENT_ID + " = ?";

        /**
         * Formats to "UPDATE journals SET selected = 0 WHERE selected = 1", which clears the
         * selected flag on every journal that has it. Rows where selected is NULL are left
         * untouched.
         */
        static final String QUERY_UNSELECT_IF_SELECTED = String.format("UPDATE %s SET %s = 0 WHERE %s = 1",
                NAME, COLUMN_SELECTED, COLUMN_SELECTED);

        private Journal() {
            throw new AssertionError();
        }

    }

    final static class JournalEntry {

        static final String NAME = "journal_entries";
        static final String COLUMN_ID = "id";
        static final String COLUMN_CREATED = "created";
        static final String COLUMN_JOURNAL_ID = "journal_id";
        static final String COLUMN_TEXT = "text";
        static final String COLUMN_PHOTO_URI = "photo_uri";
        static final String COLUMN_COMPANY_ID = "company_id";

        /**
         * The column names repeat those in Journal, so the WHERE strings are defined separately
         * for each table.
         */
        static final String WHERE_ID = COLUMN_ID + " = ?";
        static final String WHERE_JOURNAL_ID = COLUMN_JOURNAL_ID + " = ?";

        private JournalEntry() {
            throw new AssertionError();
        }

    }

    final static class JournalFavourite {

        static final String NAME = "journal_favourites";
        static final String COLUMN_ID = "id";
        static final String COLUMN_CREATED = "created";
        static final String COLUMN_JOURNAL_ID = "journal_id";
        static final String COLUMN_COMPANY_ID = "company_id";

        static final String WHERE_ID = COLUMN_ID + " = ?";
        static final String WHERE_JOURNAL_ID = COLUMN_JOURNAL_ID + " = ?";
        /**
         * Takes two arguments, in order: the journal id, then the company id.
         */
        static final String WHERE_JOURNAL_AND_EXHIBITOR = COLUMN_JOURNAL_ID + " = ? and " + COLUMN_COMPANY_ID + " = ?";

        private JournalFavourite() {
            throw new AssertionError();
        }

    }

}

/*
 * Exercises DatabaseManager on Robolectric's SQLite. Each test gets the manager from the
 * application's AppComponent and blocks on its Rx results. The tests cover storing and editing
 * journals, the rule that only one journal is selected, journal entries and favourites, deleting a
 * journal's children, and closing the cursor used for counting. One test builds its own
 * SQLiteOpenHelper with a recording cursor factory instead of using the app's manager, so it can
 * inspect cursors after the call.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import de.lanvivex.job4u.App;
import de.lanvivex.job4u.controllers.database.migrations.DbMigration;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.models.JournalFavourite;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    private DatabaseManager db;

    @Before
    public void setUp() {
        // The counts asserted below assume every test starts from an empty database.
        db = App.appComponent(RuntimeEnvironment.getApplication()).databaseManager();
    }

    private Journal addJournal(String title, boolean selected) {
        // Saves a new spec and returns the stored journal, carrying the id the database assigned.
        return db.addOrUpdateJournal(Journal.newSpec().title(title).selected(selected)).blockingGet();
    }

    @Test
    public void journalsAreStoredAndReadBack() {
        Journal stored = db.addOrUpdateJournal(Journal.newSpec()
                .title("Messe Bremen")
                .description("Stände in Halle 7 ansehen")).blockingGet();

        Journal found = db.findJournal(stored.id()).blockingGet().get();
        assertEquals("Messe Bremen", found.title().get());
        assertEquals("Stände in Halle 7 ansehen", found.description().get());
        // An event id that was never set reads back as -1, and an unset colour as an empty
        // optional.
        assertEquals(-1, found.eventId());
        assertFalse(found.color().isPresent());
        assertEquals(1, (int) db.countJournals().blockingGet());
        // blockingFirst takes only the first emission, which is enough here because exactly one
        // journal exists.
        assertEquals(stored, db.listJournals().blockingFirst());
    }

    @Test
    public void countingJournalsClosesItsCursor() {
        List<Cursor> cursors = new ArrayList<>();
        // A null name gives an in-memory database. The cursor factory records every cursor it
        // creates, so the test can check the last one after countJournals returns.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), null,
                (database, driver, table, query) -> {
                    Cursor cursor = new SQLiteCursor(driver, table, query);
                    cursors.add(cursor);
                    return cursor;
                }, 2) {
            @Override public void onCreate(SQLiteDatabase database) {
                DbMigration.apply(database, 0, 2);
            }

            @Override public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            }
        };

        assertEquals(0, (int) new StorioDatabaseManager(helper).countJournals().blockingGet());
        // Only the most recent cursor is checked, on the premise that countJournals runs the
        // helper's last query.
        assertTrue(cursors.get(cursors.size() - 1).isClosed());
    }

    @Test
    public void savingAnEditedJournalUpdatesItsRow() {
        Journal stored = addJournal("Messe Bremen", false);

        // edit() keeps the stored id, so saving updates the existing row; the count staying at 1
        // shows no second row was inserted.
        Journal edited = db.addOrUpdateJournal(stored.edit().title("Messe Oldenburg")).blockingGet();

        assertEquals(stored.id(), edited.id());
        assertEquals("Messe Oldenburg", edited.title().get());
        assertEquals(1, (int) db.countJournals().blockingGet());
    }

    @Test
    public void onlyTheLastJournalSavedAsSelectedStaysSelected() {
        Journal first = addJournal("Messe Bremen", true);
        Journal second = addJournal("Messe Wilhelmshaven", true);

        // Saving a second journal as selected must clear the first one's flag. A later unselected
        // save must leave the selection where it was.
        assertEquals(second.id(), db.findSelectedJournal().blockingGet().id());
        assertFalse(db.findJournal(first.id()).blockingGet().get().selected());

        addJournal("Notizen", false);
        assertEquals(second.id(), db.findSelectedJournal().blockingGet().id());
    }

    @Test
    public void entriesAreStoredAndReadBack() {
        Journal journal = addJournal("Messe Bremen", false);
        Uri photo = Uri.parse("file:///data/fotos/stand-a1.jpg");

        JournalEntry entry = db.addOrUpdateJournalEntry(JournalEntry.newSpec()
                .journalId(journal.id())
                .text("Nach Praktikum fragen")
                .photoUri(photo)
                .companyId(101L)).blockingGet();

        List<JournalEntry> entries = db.listJournalEntries(journal.id()).toList().blockingGet();
        assertEquals(1, entries.size());
        assertEquals(entry, entries.get(0));
        assertEquals("Nach Praktikum fragen", entry.text().get());
        assertEquals(photo, entry.photoUri().get());
        assertEquals(101L, entry.companyId().getAsLong());
        // journal.id() + 1 is an id that has no entries, so its list must be empty.
        assertTrue(db.listJournalEntries(journal.id() + 1).toList().blockingGet().isEmpty());
    }

    @Test
    public void favouritesAreStoredAndFoundByJournalAndCompany() {
        Journal journal = addJournal("Messe Bremen", false);

        JournalFavourite favourite = db.addOrUpdateJournalFavourite(JournalFavourite.newSpec()
                .journalId(journal.id())
                .companyId(102L)).blockingGet();

        assertEquals(favourite, db.findJournalFavourite(journal.id(), 102L).blockingGet().get());
        // A lookup needs both ids to match: the same journal with company 101 finds nothing.
        assertFalse(db.findJournalFavourite(journal.id(), 101L).blockingGet().isPresent());
        assertEquals(favourite, db.listJournalFavourites(journal.id()).blockingFirst());

        db.deleteJournalFavourite(favourite.id()).blockingAwait();
        // Passing the favourite's own id after the delete confirms the row is gone.
        assertFalse(db.findJournalFavourite(favourite.id()).blockingGet().isPresent());
    }

    @Test
    public void deletingAJournalDeletesItsEntriesAndFavouritesOnly() {
        Journal journal = addJournal("Messe Bremen", false);
        Journal other = addJournal("Messe Wilhelmshaven", false);
        // Both journals get identical children, so the assertions can tell that only the deleted
        // journal's rows were removed.
        for (Journal j : new Journal[]{journal, other}) {
            db.addOrUpdateJournalEntry(JournalEntry.newSpec().journalId(j.id()).text("Notiz")).blockingGet();
            db.addOrUpdateJournalFavourite(JournalFavourite.newSpec().journalId(j.id()).companyId(101L)).blockingGet();
        }

        db.deleteJournal(journal.id()).blockingAwait();

        assertFalse(db.findJournal(journal.id()).blockingGet().isPresent());
        assertTrue(db.listJournalEntries(journal.id()).toList().blockingGet().isEmpty());
        assertTrue(db.listJournalFavourites(journal.id()).toList().blockingGet().isEmpty());
        assertEquals(1, db.listJournalEntries(other.id()).toList().blockingGet().size());
        assertEquals(1, db.listJournalFavourites(other.id()).toList().blockingGet().size());
    }
}

/*
 * Converts between the Journal model and a flat row object whose annotated fields match the
 * journals table columns. toDatabase turns the spec's optional id and color into nullable boxed
 * values and the selected flag into 1 or 0. fromDatabase reverses this and rebuilds the creation
 * time from stored epoch seconds. The get and put resolvers in this package read and write these
 * package-private fields directly, with no getters or setters.
 */
package de.lanvivex.job4u.controllers.database;

import com.annimon.stream.OptionalInt;
import com.annimon.stream.OptionalLong;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.utils.Time;

@StorIOSQLiteType(table = StorioTables.Journal.NAME)
final class StorioJournal extends StorioModel {

    /**
     * Boxed so that a journal with no id carries null; the put resolver leaves the id column out
     * of its values while this is null.
     */
    @StorIOSQLiteColumn(name = StorioTables.Journal.COLUMN_ID, key = true, ignoreNull = true)
    Long id;
    @StorIOSQLiteColumn(name = StorioTables.Journal.COLUMN_SELECTED)
    Integer selected;
    @StorIOSQLiteColumn(name = StorioTables.Journal.COLUMN_COLOR)
    Integer color;
    @StorIOSQLiteColumn(name = StorioTables.Journal.COLUMN_CREATED)
    long created;
    @StorIOSQLiteColumn(name = StorioTables.Journal.COLUMN_TITLE)
    String title;
    @StorIOSQLiteColumn(name = StorioTables.Journal.COLUMN_DESCRIPTION)
    String description;
    @StorIOSQLiteColumn(name = StorioTables.Journal.COLUMN_EVENT_ID)
    long eventId;

    @SuppressWarnings("WeakerAccess")
    StorioJournal() {
    }

    private StorioJournal(Long id, Integer selected, Integer color, long created, String title,
                          String description, long eventId) {
        this.id = id;
        this.selected = selected;
        this.color = color;
        this.created = created;
        this.title = title;
        this.description = description;
        this.eventId = eventId;
    }

    /**
     * Example: a spec with no id, color 5 and selected true gives a row with id null, color 5 and
     * selected 1, and an absent title or description becomes null.
     */
    public static StorioJournal toDatabase(Journal.Spec object) {
        OptionalLong orig_id = object.id();
        OptionalInt orig_color = object.color();
        return new StorioJournal(
                orig_id.isPresent() ? orig_id.getAsLong() : null,
                object.selected() ? 1 : 0,
                orig_color.isPresent() ? orig_color.getAsInt() : null,
                object.created.toEpochSecond(),
                object.title().orElse(null),
                object.description().orElse(null),
                object.eventId()
        );
    }

    /**
     * Only a stored selected of exactly 1 gives true, so 0 and null both read as unselected; id
     * and color pass through as stored, possibly null.
     */
    public static Journal fromDatabase(StorioJournal object) {
        return Journal.create(
                object.id,
                object.selected != null && object.selected == 1,
                object.color,
                Time.of(object.created),
                object.title,
                object.description,
                object.eventId
        );
    }

}

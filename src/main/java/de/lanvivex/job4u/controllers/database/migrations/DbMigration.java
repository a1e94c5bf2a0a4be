/*
 * Upgrades an SQLite schema one version at a time: the static apply walks each version above
 * oldVersion up to newVersion, creates the migration class registered for that number by
 * reflection and runs its instance apply on the same database.
 */
package de.lanvivex.job4u.controllers.database.migrations;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.util.ArrayMap;

import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

public abstract class DbMigration {

    private static final Map<Integer, Class> MIGRATIONS = Collections.unmodifiableMap(new ArrayMap<Integer, Class>() {
        {
            put(1, DbVersion1.class);
            put(2, DbVersion2.class);
        }
    });

    DbMigration() {
    }

    public static void apply(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Example: upgrading from 0 to 2 runs version 1 and then version 2. Numbers with no
        // registered class are skipped, and equal versions run nothing.
        for (int i = oldVersion + 1; i <= newVersion; i++) {
            Class c = MIGRATIONS.get(i);
            if (c != null) {
                try {
                    Timber.i("Running Database Migration of version %d...", i);
                    final DbMigration migration = (DbMigration) c.newInstance();
                    migration.apply(db);
                } catch (Exception e) {
                    throw new RuntimeException("Can't apply Database Migration of version " + i, e);
                }
            }
        }

    }

    abstract void apply(SQLiteDatabase db);
}

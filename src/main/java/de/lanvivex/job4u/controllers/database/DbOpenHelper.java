/*
 * SQLiteOpenHelper for the database named j4u; it sends both creation and upgrades through
 * DbMigration.
 */
package de.lanvivex.job4u.controllers.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import de.lanvivex.job4u.controllers.database.migrations.DbMigration;

final class DbOpenHelper extends SQLiteOpenHelper {

    private static final int CURRENT_VERSION = 2;
	private static final String DB_NAME = "j4u";


	DbOpenHelper(Context context) {
		super(context, DB_NAME, null, CURRENT_VERSION);
	}

	@Override public void onCreate(SQLiteDatabase db) {
		// A new database is treated as an upgrade from version 0, so first installs run the same
		// migrations as existing databases.
		onUpgrade(db, 0, CURRENT_VERSION);
	}

	@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		DbMigration.apply(db, oldVersion, newVersion);
	}

}

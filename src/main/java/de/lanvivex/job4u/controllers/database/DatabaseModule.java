/*
 * Dagger module that builds a DbOpenHelper from the App and wraps it in a StorioDatabaseManager.
 * Neither method is scoped, so each request builds a new instance.
 */
package de.lanvivex.job4u.controllers.database;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.Module;
import dagger.Provides;

import de.lanvivex.job4u.App;

@Module
public class DatabaseModule {

	@Provides SQLiteOpenHelper provideSqlOpenHelper(App app) {
		return new DbOpenHelper(app);
	}

	@Provides DatabaseManager provideDatabaseManager(SQLiteOpenHelper sqLiteOpenHelper) {
		return new StorioDatabaseManager(sqLiteOpenHelper);
	}

}

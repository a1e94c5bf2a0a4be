/*
 * Settings backed by a single SharedPreferences file, which is opened from the App during
 * construction.
 */
package de.lanvivex.job4u.controllers.settings;

import android.content.Context;
import android.content.SharedPreferences;

import de.lanvivex.job4u.App;

final class SharedPreferencesSettingsManager implements SettingsManager {

    private final SharedPreferences preferences;

    SharedPreferencesSettingsManager(App app) {
        // MODE_PRIVATE makes the file readable only by this app.
        preferences = app.getSharedPreferences("de.lanvivex.job4u", Context.MODE_PRIVATE);
    }
}

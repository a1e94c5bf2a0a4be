/*
 * Dagger module that builds a SharedPreferencesSettingsManager from the injected App for each
 * request.
 */
package de.lanvivex.job4u.controllers.settings;

import dagger.Provides;

import de.lanvivex.job4u.App;

@dagger.Module
public class SettingsModule {

    @Provides
    SettingsManager provideSettingsManager(App app) {
        return new SharedPreferencesSettingsManager(app);
    }
}

/*
 * Dagger module that supplies a new, uninitialised AndroidTimeManager for each request.
 */
package de.lanvivex.job4u.controllers.time;

import dagger.Provides;

import de.lanvivex.job4u.App;

@dagger.Module
public class TimeModule {

    @Provides
    TimeManager provideTimeManager(App app) {
        return new AndroidTimeManager();
    }
}

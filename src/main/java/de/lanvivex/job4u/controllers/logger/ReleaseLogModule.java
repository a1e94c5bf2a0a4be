/*
 * Dagger module that supplies a new ReleaseLogger wherever a Logger is injected.
 */
package de.lanvivex.job4u.controllers.logger;

import dagger.Provides;

@dagger.Module
public class ReleaseLogModule {

    @Provides
    Logger provideLogger() {
        return new ReleaseLogger();
    }
}

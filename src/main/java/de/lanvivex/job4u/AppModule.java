package de.lanvivex.job4u;

import dagger.Provides;

/**
 * Hands the running App to the graph; every other module reaches the application through it.
 */
@dagger.Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    /**
     * Always the instance given to the constructor, so every consumer gets the same App.
     */
    @Provides
    App provideApp() {
        return app;
    }
}

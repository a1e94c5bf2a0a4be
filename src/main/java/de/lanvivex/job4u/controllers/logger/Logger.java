/*
 * Contract for setting up logging against the App and choosing the HTTP logging level.
 */
package de.lanvivex.job4u.controllers.logger;

import de.lanvivex.job4u.App;

import okhttp3.logging.HttpLoggingInterceptor;

public interface Logger {
    void init(App app);

    HttpLoggingInterceptor.Level httpLogLevel();
}

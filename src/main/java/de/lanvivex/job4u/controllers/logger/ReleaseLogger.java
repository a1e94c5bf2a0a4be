/*
 * Logger whose init does nothing and which turns off HTTP logging by returning level NONE.
 */
package de.lanvivex.job4u.controllers.logger;

import de.lanvivex.job4u.App;

import okhttp3.logging.HttpLoggingInterceptor;

final class ReleaseLogger implements Logger {
    @Override
    public void init(final App app) {
    }

    @Override
    public HttpLoggingInterceptor.Level httpLogLevel() {
        return HttpLoggingInterceptor.Level.NONE;
    }
}

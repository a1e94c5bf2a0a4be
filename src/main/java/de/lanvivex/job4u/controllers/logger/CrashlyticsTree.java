/*
 * Timber tree whose log method discards every message and throwable.
 */
package de.lanvivex.job4u.controllers.logger;

import timber.log.Timber;

final class CrashlyticsTree extends Timber.Tree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
    }
}

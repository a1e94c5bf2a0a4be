/*
 * Clock source that needs an init with the App before clock is read.
 */
package de.lanvivex.job4u.controllers.time;

import de.lanvivex.job4u.App;

import org.threeten.bp.Clock;

public interface TimeManager {
    void init(App app);

    Clock clock();
}

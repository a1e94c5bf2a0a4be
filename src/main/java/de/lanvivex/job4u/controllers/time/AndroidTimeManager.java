/*
 * Time source that must be initialised before use: init sets up ThreeTen timezone data and stores
 * a clock for the system default zone.
 */
package de.lanvivex.job4u.controllers.time;

import com.jakewharton.threetenabp.AndroidThreeTen;

import de.lanvivex.job4u.App;

import org.threeten.bp.Clock;

final class AndroidTimeManager implements TimeManager {

    private Clock clock;

    @Override
    public void init(App app) {
        AndroidThreeTen.init(app);
        clock = Clock.systemDefaultZone();
    }

    @Override
    public Clock clock() {
        // Returns null until init has run.
        return clock;
    }
}

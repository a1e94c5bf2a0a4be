/*
 * Supplies current date and time from the Clock of a TimeManager installed through set(), so the
 * time source can be swapped in one place; set() must be called before any other method reads the
 * clock.
 */
package de.lanvivex.job4u.utils;

import de.lanvivex.job4u.controllers.time.TimeManager;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

public final class Time {

    private static TimeManager timeManager;

    private Time() {
        throw new AssertionError();
    }

    public static synchronized void set(TimeManager timeManager) {
        Time.timeManager = timeManager;
    }

    public static ZonedDateTime now() {
        return ZonedDateTime.now(timeManager.clock());
    }

    public static LocalDate today() {
        return LocalDate.now(timeManager.clock());
    }

    public static LocalTime time() {
        return LocalTime.now(timeManager.clock());
    }

    /**
     * time is in epoch seconds; the result uses the clock's zone.
     */
    public static ZonedDateTime of(long time) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(time), timeManager.clock().getZone());
    }

    /**
     * Math.abs makes the day count ignore argument order, but a is always printed first. Example:
     * the same day gives a alone, consecutive days give "a + b", two or more days apart give "a -
     * b".
     */
    public static String formatDateRange(DateTimeFormatter formatter, LocalDate a, LocalDate b) {
        final long days = Math.abs(ChronoUnit.DAYS.between(a, b));

        if (days == 0) {
            return formatter.format(a);
        } else if (days == 1) {
            return formatter.format(a) + " + " + formatter.format(b);
        } else {
            return formatter.format(a) + " - " + formatter.format(b);
        }
    }

    public static String formatTimeRange(DateTimeFormatter formatter, LocalTime a, LocalTime b) {
        return formatter.format(a) + " - " + formatter.format(b);
    }
}

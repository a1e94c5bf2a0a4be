/*
 * LoganSquare converter between "HH:mm" strings and LocalTime values; a null or empty string reads
 * as null, and a null time writes as null.
 */
package de.lanvivex.job4u.utils.logansquare;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class LocalTimeTypeConverter extends StringBasedTypeConverter<LocalTime> {

    /**
     * HH is the 24-hour field, so "17:30" parses to 17:30, and seconds are neither read nor
     * written.
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm");

    @Override
    public LocalTime getFromString(final String string) {
        // Non-empty input that does not match HH:mm makes LocalTime.parse throw a
        // DateTimeParseException, which this method does not catch.
        return string != null && !string.isEmpty() ? LocalTime.parse(string, formatter) : null;
    }

    @Override
    public String convertToString(final LocalTime localTime) {
        return localTime != null ? formatter.format(localTime) : null;
    }
}

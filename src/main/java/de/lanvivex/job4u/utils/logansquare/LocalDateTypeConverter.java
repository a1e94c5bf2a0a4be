/*
 * Converts LocalDate fields to and from ISO date strings in LoganSquare JSON, with null standing
 * for an absent date in both directions.
 */
package de.lanvivex.job4u.utils.logansquare;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public final class LocalDateTypeConverter extends StringBasedTypeConverter<LocalDate> {

    /**
     * ISO dates, e.g. "2018-03-24".
     */
    private final DateTimeFormatter formatter = DateTimeFormatter.ISO_LOCAL_DATE;

    /**
     * Null and empty strings both read as null.
     */
    @Override
    public LocalDate getFromString(final String string) {
        // A non-empty string that is not an ISO date makes LocalDate.parse throw, and the
        // exception is not caught here.
        return string != null && !string.isEmpty() ? LocalDate.parse(string, formatter) : null;
    }

    @Override
    public String convertToString(final LocalDate localDate) {
        // A null date is written back as null rather than as an empty string.
        return localDate != null ? formatter.format(localDate) : null;
    }
}

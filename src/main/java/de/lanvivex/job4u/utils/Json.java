/*
 * Registers LoganSquare type converters for CharSequence, LocalDate and LocalTime, so models with
 * fields of these types are parsed and written through them; init() has to run before such
 * parsing.
 */
package de.lanvivex.job4u.utils;

import com.bluelinelabs.logansquare.LoganSquare;

import de.lanvivex.job4u.utils.logansquare.HtmlTypeConverter;
import de.lanvivex.job4u.utils.logansquare.LocalDateTypeConverter;
import de.lanvivex.job4u.utils.logansquare.LocalTimeTypeConverter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

public class Json {
    public static void init() {
        LoganSquare.registerTypeConverter(CharSequence.class, new HtmlTypeConverter());
        LoganSquare.registerTypeConverter(LocalDate.class, new LocalDateTypeConverter());
        LoganSquare.registerTypeConverter(LocalTime.class, new LocalTimeTypeConverter());
    }
}

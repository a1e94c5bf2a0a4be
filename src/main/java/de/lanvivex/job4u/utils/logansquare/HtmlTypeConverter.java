/*
 * LoganSquare converter that turns JSON strings into styled text through Compat.fromHtml and
 * writes text back with toString; null passes through unchanged in both directions.
 */
package de.lanvivex.job4u.utils.logansquare;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import de.lanvivex.job4u.utils.Compat;

public final class HtmlTypeConverter extends StringBasedTypeConverter<CharSequence> {

    @Override
    public CharSequence getFromString(final String string) {
        return string != null ? Compat.fromHtml(string) : null;
    }

    @Override
    public String convertToString(final CharSequence charSequence) {
        return charSequence != null ? charSequence.toString() : null;
    }
}

/*
 * LoganSquare converter that maps hex colour strings in JSON to int colours and back, through
 * Colors.fromHex and Colors.toHex.
 */
package de.lanvivex.job4u.utils.logansquare;

import com.bluelinelabs.logansquare.typeconverters.StringBasedTypeConverter;

import de.lanvivex.job4u.utils.Colors;

public final class ColorTypeConverter extends StringBasedTypeConverter<Integer> {

    @Override
    public Integer getFromString(final String string) {
        try {
            return Colors.fromHex(string);
        } catch (final IllegalArgumentException iae) {
            iae.printStackTrace();
            return 0;
        }
    }

    @Override
    public String convertToString(final Integer color) {
        return Colors.toHex(color);
    }
}

package de.lanvivex.job4u.utils;

import android.support.annotation.Nullable;

import com.annimon.stream.Optional;

public final class Text {

    private Text() {
    }

    /**
     * True for a string with at least one character that is not white space.
     */
    public static boolean hasText(@Nullable String string) {
        // trim drops every character up to the space character, so "  " has no text.
        return string != null && !string.trim().isEmpty();
    }

    /**
     * The string when it has text, else empty.
     */
    public static Optional<String> toOptional(@Nullable String string) {
        // Null, empty and blank strings all give an empty Optional; a string with text is returned
        // untrimmed.
        return hasText(string) ? Optional.of(string) : Optional.empty();
    }
}

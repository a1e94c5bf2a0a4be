/*
 * Fails with an AssertionError carrying the given message when the checked object is null.
 */
package de.lanvivex.job4u.utils;

public final class Preconditions {
    private Preconditions() {
        throw new AssertionError();
    }

    public static void checkNotNull(Object instance, String message) {
        if (instance == null) {
            throw new AssertionError(message);
        }
    }
}

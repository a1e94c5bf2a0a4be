/*
 * Callback that takes no arguments and returns nothing.
 */
package de.lanvivex.job4u.functions;

public interface Action0 {
    void call();
}

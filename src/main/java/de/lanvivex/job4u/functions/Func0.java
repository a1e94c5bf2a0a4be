/*
 * Function that takes no arguments and returns a T.
 */
package de.lanvivex.job4u.functions;

public interface Func0<T> {
    T call();
}

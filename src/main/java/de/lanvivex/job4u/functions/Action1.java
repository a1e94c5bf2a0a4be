/*
 * Callback that consumes one value of type T and returns nothing.
 */
package de.lanvivex.job4u.functions;

public interface Action1<T> {
    void call(T t1);
}

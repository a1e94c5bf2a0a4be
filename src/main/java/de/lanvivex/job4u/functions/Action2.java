/*
 * Callback that consumes two values, of types T1 and T2.
 */
package de.lanvivex.job4u.functions;

public interface Action2<T1, T2> {
    void call(T1 t1, T2 t2);
}

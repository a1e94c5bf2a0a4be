/*
 * Callback that consumes three values, of types T1, T2 and T3.
 */
package de.lanvivex.job4u.functions;

public interface Action3<T1, T2, T3> {
    void call(T1 t1, T2 t2, T3 t3);
}

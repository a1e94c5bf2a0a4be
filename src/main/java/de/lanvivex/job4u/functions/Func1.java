/*
 * Function that maps a T1 argument to a T2 result.
 */
package de.lanvivex.job4u.functions;

public interface Func1<T1, T2> {
    T2 call(T1 t1);
}

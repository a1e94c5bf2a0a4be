/*
 * Builds read-only List and Map values from varargs arguments.
 */
package de.lanvivex.job4u.utils;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.Pair;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MoreCollections {
    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // A null array, as from an explicit null argument, gives an empty list instead of failing.
        if (elements == null) {
            return Collections.emptyList();
        } else {
            return Collections.unmodifiableList(Arrays.asList(elements));
        }
    }

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<K, V>... entries) {
        // Sized to the entry count; with duplicate keys the later pair's value wins because put
        // overwrites.
        Map<K, V> map = new ArrayMap<>(entries != null ? entries.length : 0);
        if (entries != null) {
            for (Pair<K, V> entry : entries) {
                map.put(entry.first, entry.second);
            }
        }
        return Collections.unmodifiableMap(map);
    }

}

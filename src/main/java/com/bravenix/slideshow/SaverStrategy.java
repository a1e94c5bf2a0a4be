package com.bravenix.slideshow;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves and restores a flat list of items to/from a {@link Bundle}.
 *
 * @param <T> the type of the items which must be handled by the strategy
 */
@SuppressWarnings("unused")
public interface SaverStrategy<T> {

    /**
     * Must restore the list of items from the given {@link Bundle} for the provided key.
     *
     * @param savedInstanceState the {@link Bundle} to restore from
     * @param stateKey           the key for the items to restore
     * @return a list of the items which are stored in the {@link Bundle}.
     */
    ArrayList<T> restore(Bundle savedInstanceState, String stateKey);

    /**
     * Must persist an array list of the given {@link List} of {@code items}.
     *
     * @param outState the {@link Bundle} to save to
     * @param stateKey the key to use as storage key
     * @param items    the items to persist
     */
    void save(Bundle outState, String stateKey, List<T> items);
}

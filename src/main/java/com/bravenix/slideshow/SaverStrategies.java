/*
 * Ready-made SaverStrategy implementations for lists of strings, integers, char sequences and
 * Parcelables. Each one maps onto the matching ArrayList getter and putter of Bundle. Every save
 * copies the given list into a new ArrayList because those Bundle methods accept only that type.
 * Every restore returns whatever the Bundle holds under the key, or null when the key is absent.
 */
package com.bravenix.slideshow;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods for common implementations of {@link com.bravenix.slideshow.SaverStrategy}.
 */
public final class SaverStrategies {

    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final SaverStrategy<CharSequence> CHAR_SEQUENCES = new SaverStrategy<CharSequence>() {

        @Override
        public ArrayList<CharSequence> restore(Bundle savedInstanceState, String stateKey) {
            return savedInstanceState.getCharSequenceArrayList(stateKey);
        }

        @Override
        public void save(Bundle outState, String stateKey, List<CharSequence> items) {
            // The copy also keeps the saved list apart from later changes to the list that was
            // passed in.
            outState.putCharSequenceArrayList(stateKey, new ArrayList<>(items));
        }
    };

    private static final SaverStrategy<String> STRINGS = new SaverStrategy<String>() {

        @Override
        public ArrayList<String> restore(Bundle savedInstanceState, String stateKey) {
            return savedInstanceState.getStringArrayList(stateKey);
        }

        @Override
        public void save(Bundle outState, String stateKey, List<String> items) {
            outState.putStringArrayList(stateKey, new ArrayList<>(items));
        }
    };

    private static final SaverStrategy<Integer> INTS = new SaverStrategy<Integer>() {

        @Override
        public ArrayList<Integer> restore(Bundle savedInstanceState, String stateKey) {
            return savedInstanceState.getIntegerArrayList(stateKey);
        }

        @Override
        public void save(Bundle outState, String stateKey, List<Integer> items) {
            outState.putIntegerArrayList(stateKey, new ArrayList<>(items));
        }
    };

    /**
     * Throws so the holder cannot be instantiated, even through reflection.
     */
    private SaverStrategies() {
        throw new AssertionError();
    }

    public static SaverStrategy<String> strings() {
        return STRINGS;
    }

    public static SaverStrategy<Integer> ints() {
        return INTS;
    }

    public static SaverStrategy<CharSequence> charSequences() {
        return CHAR_SEQUENCES;
    }

    /**
     * Builds a new instance on each call because the item type differs per caller; the strategy
     * holds no state, so a caller may keep and reuse it.
     */
    public static <T extends Parcelable> SaverStrategy<T> parcelables() {
        return new SaverStrategy<T>() {

            @Override
            public ArrayList<T> restore(Bundle savedInstanceState, String stateKey) {
                return savedInstanceState.getParcelableArrayList(stateKey);
            }

            @Override
            public void save(Bundle outState, String stateKey, List<T> items) {
                outState.putParcelableArrayList(stateKey, new ArrayList<>(items));
            }
        };
    }
}

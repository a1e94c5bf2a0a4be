/*
 * Keeps the items that pass the subclass's passesFilter and hands them to publishResults; Adapter
 * lets a list adapter expose its filter.
 */
package com.bravenix.ui.model;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.List;

@SuppressWarnings("ALL")
public abstract class RvFilter1<E, F> {

    public interface Adapter<E, F> {
        RvFilter1<E, F> getFilter();
    }

    // Keeps the items that pass the filter and publishes them.
    public final void performFiltering(List<E> unfilteredItems, final F filterParam) {
        // The kept items form a new list in source order, and if none pass, publishResults gets an
        // empty list.
        publishResults(
                Stream.of(unfilteredItems)
                      .filter(new Predicate<E>() {
                          @Override
                          public boolean test(E item) {
                              return passesFilter(item, filterParam);
                          }
                      })
                      .toList()
        );
    }

    public abstract void publishResults(List<E> filteredItems);

    public abstract boolean passesFilter(E item, F param);

}

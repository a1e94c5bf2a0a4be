/*
 * Two-parameter filtering: performFiltering tests each item with both parameters, passes the kept
 * items to publishResults, then to an optional Listener together with the parameters used. Adapter
 * lets a list adapter expose its filter.
 */
package com.bravenix.ui.model;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.List;

@SuppressWarnings("ALL")
public abstract class RvFilter2<E, F, G> {

    public interface Adapter<E, F, G> {
        RvFilter2<E, F, G> getFilter();
    }

    public interface Listener<E, F, G> {
        void onFilterResult(List<E> filteredItems, F param1, G param2);
    }

    // Keeps the items that pass the filter, publishes them and notifies the listener (if any).
    public final void performFiltering(List<E> unfilteredItems, final F filterParam1, final G filterParam2, Listener<E, F, G> listener) {
        List<E> results = Stream.of(unfilteredItems)
                                .filter(new Predicate<E>() {
                                    @Override
                                    public boolean test(E item) {
                                        return passesFilter(item, filterParam1, filterParam2);
                                    }
                                })
                                .toList();
        // Publishing comes before notifying, so the listener runs after publishResults, and both
        // receive the same list instance.
        publishResults(results);
        if (listener != null)
            listener.onFilterResult(results, filterParam1, filterParam2);
    }

    public abstract void publishResults(List<E> filteredItems);

    public abstract boolean passesFilter(E item, F param1, G param2);

}

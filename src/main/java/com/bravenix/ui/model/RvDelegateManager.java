/*
 * Keeps delegates in a SparseArrayCompat keyed by view type, one per type. The adapter asks it
 * first for an item's view type and later for a holder of that type. add rejects a second delegate
 * for a type already taken, and both lookups throw IllegalArgumentException when nothing matches.
 */
package com.bravenix.ui.model;

import android.support.v4.util.SparseArrayCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

@SuppressWarnings({"WeakerAccess", "unused", "ConstantConditions"})
public class RvDelegateManager<T> {

    private final SparseArrayCompat<RvDelegate<T>> delegates = new SparseArrayCompat<>();

    public RvDelegateManager() {
    }

    public RvDelegateManager<T> add(RvDelegate<T> delegate) {
        ensureDelegateNonNull(delegate);
        final int viewType = delegate.getViewType();
        // A duplicate view type throws instead of replacing the delegate already registered.
        if (delegates.get(viewType) != null)
            throw new IllegalArgumentException("delegate for view type " + viewType + " already registered");
        delegates.put(viewType, delegate);
        return this;
    }

    public RvDelegateManager<T> remove(RvDelegate<T> delegate) {
        ensureDelegateNonNull(delegate);
        // Removal goes by view type only, so a different delegate object with the same type
        // removes the registered one; an absent type is ignored.
        delegates.remove(delegate.getViewType());
        return this;
    }

    public int getItemViewType(T item) {
        // SparseArrayCompat indices run in ascending key order, so the lowest view type whose
        // delegate accepts the item wins: with delegates for types 1 and 5 both accepting it, 1 is
        // returned.
        for (int i = 0, size = delegates.size(); i < size; i++) {
            final RvDelegate<T> delegate = delegates.valueAt(i);
            if (delegate.canHandle(item))
                return delegate.getViewType();
        }
        throw new IllegalArgumentException("no delegate for item=" + item);
    }

    public RvBaseHolder<T> createViewHolder(ViewGroup viewGroup, int viewType) {
        return ensureDelegateForViewType(viewType).createViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
    }

    private void ensureDelegateNonNull(RvDelegate<T> delegate) {
        if (delegate == null)
            throw new IllegalArgumentException("delegate == null");
    }

    private RvDelegate<T> ensureDelegateForViewType(int viewType) {
        RvDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null)
            throw new IllegalArgumentException("no delegate for viewtype=" + viewType);
        return delegate;
    }
}

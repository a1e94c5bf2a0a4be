/*
 * List adapter that keeps the full item list beside the shown one and refilters the full list
 * through the filter from getFilter. It remembers the last two filter parameters; public filter
 * calls run only when a parameter reference changed, while setting new unfiltered items forces a
 * run with the remembered parameters. Nothing is filtered while getFilter returns null or no
 * unfiltered list is set.
 */
package com.bravenix.ui.model;

import java.util.List;

@SuppressWarnings("ALL")
public abstract class RvFilterAdapter2<E, F, G> extends RvBaseAdapter<E> implements RvFilter2.Adapter<E, F, G> {

    /**
     * Source list for every filtering run; the displayed items are whatever the filter publishes.
     */
    protected List<E> mUnfilteredItems;

    private F mCurrentFilterParam1;
    private G mCurrentFilterParam2;

    public RvFilterAdapter2(List<E> items) {
        super(items);
        if (items != null)
            setUnfilteredItems(items, null);
    }

    public RvFilterAdapter2() {
        // With a null list the constructor skips setUnfilteredItems, so the unfiltered list stays
        // null until set.
        this(null);
    }

    @Override
    public void setItems(List<E> items) {
        super.setItems(items);
        // Only the first list set this way becomes the unfiltered source; later calls change the
        // displayed items only.
        if (mUnfilteredItems == null) // no unfiltered items set?
            setUnfilteredItems(items, null); // set them (listener not needed, just set the items)
    }

    protected final F getCurrentFilterParam1() {
        return mCurrentFilterParam1;
    }

    protected final G getCurrentFilterParam2() {
        return mCurrentFilterParam2;
    }

    public final void setUnfilteredItems(List<E> unfilteredItems, RvFilter2.Listener<E, F, G> listener) {
        mUnfilteredItems = unfilteredItems;
        // Forced so the new list is filtered even though the parameters have not changed.
        filter(true, mCurrentFilterParam1, mCurrentFilterParam2, listener);
    }

    public final boolean isUnfilteredEmpty() {
        return mUnfilteredItems == null || mUnfilteredItems.size() == 0;
    }

    public final List<E> getUnfilteredItems() {
        return mUnfilteredItems;
    }

    public final F getCurrentParam1() {
        return mCurrentFilterParam1;
    }

    public final G getCurrentParam2() {
        return mCurrentFilterParam2;
    }

    public final void setCurrentParam1(F param) {
        // These setters change the remembered parameters without filtering; the next filter call
        // compares against them.
        mCurrentFilterParam1 = param;
    }

    public final void setCurrentParam2(G param) {
        mCurrentFilterParam2 = param;
    }

    // No additional listener, just filter the items (if any)
    public void filter(F param1, G param2) {
        filter(false, param1, param2, null);
    }

    // filter the items (if any) and notify the listener
    public void filter(F param1, G param2, RvFilter2.Listener<E, F, G> listener) {
        filter(false, param1, param2, listener);
    }

    // Same filtering params and not forced? Then don't bother.
    private void filter(boolean forced, F param1, G param2, RvFilter2.Listener<E, F, G> listener) {
        RvFilter2<E, F, G> filter = getFilter();
        // Parameters are compared by reference: two equal but distinct strings count as changed,
        // while calling filter(a, b) twice with the same objects does nothing the second time.
        boolean changed = (param1 != mCurrentFilterParam1 || param2 != mCurrentFilterParam2);
        if (filter != null && mUnfilteredItems != null && (changed || forced)) {
            mCurrentFilterParam1 = param1;
            mCurrentFilterParam2 = param2;
            filter.performFiltering(mUnfilteredItems, param1, param2, listener);
        }
    }


}

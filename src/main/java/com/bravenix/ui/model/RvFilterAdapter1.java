package com.bravenix.ui.model;

import java.util.List;

@SuppressWarnings("ALL")
public abstract class RvFilterAdapter1<E, F> extends RvBaseAdapter<E> implements RvFilter1.Adapter<E, F> {
    private List<E> mUnfilteredItems;
    private F       mCurrentFilterParam;

    public RvFilterAdapter1(List<E> items) {
        super(items);
        // This passes the same list to setItems without filtering, so the first list shown is
        // unfiltered.
        setUnfilteredItems(items);
    }

    public RvFilterAdapter1() {
    }

    protected final F getCurrentFilterParam() {
        return mCurrentFilterParam;
    }

    protected final void setCurrentFilterParam(F param) {
        mCurrentFilterParam = param;
    }

    protected final List<E> getUnfilteredItems() {
        return mUnfilteredItems;
    }

    @Override
    public void setItems(List<E> items) {
        setItems(items, true);
    }

    /**
     * Only the first list set this way becomes the unfiltered list; later calls change what is
     * shown but not what filter works on.
     */
    public final void setItems(List<E> items, boolean filter) {
        super.setItems(items);

        // If the adapter does not have an unfiltered items list yet, then we assume that the original
        // list that was set is the real unfiltered list.
        if (mUnfilteredItems == null)
            mUnfilteredItems = items;

        if (filter)
            filter(mCurrentFilterParam); // use the last filtering parameters (if any)
    }

    public final void setUnfilteredItems(List<E> items) {
        mUnfilteredItems = items;
        // Update the adapter (but don't further filter the new items)
        setItems(mUnfilteredItems, false);
    }

    public void filter(F param) {
        RvFilter1<E, F> filter = getFilter();
        // With no filter the parameter is not stored either, so a later setItems reuses the older
        // parameter.
        if (filter != null) {
            setCurrentFilterParam(param);
            filter.performFiltering(mUnfilteredItems, param);
        }
    }
}

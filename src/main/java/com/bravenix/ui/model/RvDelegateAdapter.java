/*
 * Adapter that hands view-type lookup and holder creation to a private RvDelegateManager, so each
 * item is shown by whichever registered delegate accepts it.
 */
package com.bravenix.ui.model;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

@SuppressWarnings("ALL")
public abstract class RvDelegateAdapter<E> extends RvBaseAdapter<E> {

    private final RvDelegateManager<E> delegateManager = new RvDelegateManager<>();

    public RvDelegateManager<E> registerDelegate(RvDelegate<E> delegate) {
        return delegateManager.add(delegate);
    }

    public RvDelegateManager<E> unregisterDelegate(RvDelegate<E> delegate) {
        return delegateManager.remove(delegate);
    }

    public int viewTypeOf(E item) {
        return delegateManager.getItemViewType(item);
    }

    @Override
    public int getItemViewType(int position) {
        E item = getItemAt(position);
        // A null item maps to RecyclerView.INVALID_TYPE instead of being passed to the delegates'
        // canHandle.
        return item != null ? delegateManager.getItemViewType(item) : RecyclerView.INVALID_TYPE;
    }

    @Override
    protected RvBaseHolder<E> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
        // The inflater passed in here goes unused; the manager builds its own from the container's
        // context.
        return delegateManager.createViewHolder(viewGroup, viewType);
    }
}

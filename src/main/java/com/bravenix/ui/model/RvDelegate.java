/*
 * Describes one view type of a list: the int view type is fixed at construction, canHandle decides
 * which items it accepts, and createViewHolder builds holders for them.
 */
package com.bravenix.ui.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

@SuppressWarnings("ALL")
public abstract class RvDelegate<T> {

    private final int viewType;

    public RvDelegate(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return viewType;
    }

    public abstract boolean canHandle(T item);

    public abstract RvBaseHolder<T> createViewHolder(LayoutInflater layoutInflater, ViewGroup container);
}

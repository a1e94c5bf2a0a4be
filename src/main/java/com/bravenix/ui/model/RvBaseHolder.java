/*
 * Base for list row holders: the constructor inflates the row layout, binds its fields and routes
 * item-view clicks to the owning adapter, which sets the adapter link when it creates the holder.
 * Each bind stores the item before the subclass fills the views, so a later click reports the
 * row's current item.
 */
package com.bravenix.ui.model;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravenix.util.ButterKnifeSupport;

/**
 * Holder that inflates its layout, binds its views with ButterKnife and reports clicks on its item
 * view to the adapter's item click listener.
 */
public abstract class RvBaseHolder<E> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final ButterKnifeSupport.Unbinder unbinder;
    /**
     * Null until RvBaseAdapter.onCreateViewHolder assigns it; clicks before that are ignored.
     */
    RvBaseAdapter<E> adapter;
    private E item;

    protected RvBaseHolder(LayoutInflater layoutInflater, ViewGroup container, @LayoutRes int layoutRes) {
        // Passing false lets the RecyclerView attach the inflated view itself.
        super(layoutInflater.inflate(layoutRes, container, false));
        unbinder = ButterKnifeSupport.bind(this, itemView);
        itemView.setOnClickListener(this);
    }

    protected abstract void onBindItem(E item);

    public final void performBind(E item) {
        // The item is stored before onBindItem runs, so getItem is already current inside it.
        this.item = item;
        onBindItem(item);
    }

    /**
     * The item bound last.
     */
    public final E getItem() {
        return item;
    }

    public final Context getContext() {
        return itemView.getContext();
    }

    public final Resources getResources() {
        return getContext().getResources();
    }

    @Override
    public void onClick(View v) {
        if (adapter != null) {
            adapter.onHolderClicked(this);
        }
    }

    public void onDetach() {
    }

    /**
     * Clears the bindings made in the constructor; the holder's views should not be used
     * afterwards.
     */
    public void unbindViews() {
        unbinder.unbind();
    }
}

package com.bravenix.ui.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bravenix.ui.util.Diff;

import java.util.Collections;
import java.util.List;

/**
 * Adapter over a list of items, one holder per item. With a diff comparator set, setItems
 * dispatches only the changes between the old and the new list; without one it refreshes all.
 */
public abstract class RvBaseAdapter<E> extends RecyclerView.Adapter<RvBaseHolder<E>> {

    private List<E> items;
    private OnItemClickListener<E> onItemClickListener;
    private Diff.Comparator<E> diffComparator;

    public RvBaseAdapter() {
        this(null);
    }

    public RvBaseAdapter(List<E> items) {
        // Null becomes an empty list so that getItemCount and getItemAt need no null checks.
        this.items = (items == null ? Collections.<E>emptyList() : items);
    }

    protected abstract RvBaseHolder<E> createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType);

    @Override
    public RvBaseHolder<E> onCreateViewHolder(ViewGroup parent, int viewType) {
        final RvBaseHolder<E> holder = createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        // The holder reports its clicks back through this adapter.
        holder.adapter = this;
        return holder;
    }

    @Override
    public void onBindViewHolder(RvBaseHolder<E> holder, int position) {
        // Full binds take the payload path with no payloads, so both paths share one bind.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(RvBaseHolder<E> holder, int position, List<Object> payloads) {
        final E item = getItemAt(position);
        // Only payload holders receive partial-update payloads; any other holder always rebinds in
        // full.
        if (holder instanceof RvPayloadHolder) {
            ((RvPayloadHolder<E>) holder).performBind(item, payloads);
        } else {
            holder.performBind(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list counts as empty. The list is kept as given, not copied.
     */
    public void setItems(List<E> items) {
        // The lists are not copied, so passing the same list again after changing it in place
        // diffs it against itself and dispatches no change.
        final List<E> oldItems = this.items;
        this.items = (items == null ? Collections.<E>emptyList() : items);
        if (diffComparator != null) {
            Diff.between(oldItems, this.items, diffComparator).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @NonNull
    public List<E> getItems() {
        // This is the list in use, not a copy; changing it without setItems leaves the view out of
        // date.
        return items;
    }

    /**
     * Null for a position outside the list.
     */
    @Nullable
    public E getItemAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener<E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDiffComparator(Diff.Comparator<E> diffComparator) {
        this.diffComparator = diffComparator;
    }

    void onHolderClicked(RvBaseHolder<E> holder) {
        if (onItemClickListener != null) {
            // Reports the item the holder bound last, which is null if it was bound at a position
            // outside the list.
            onItemClickListener.onItemClick(holder, holder.getItem());
        }
    }

    public interface OnItemClickListener<E> {
        void onItemClick(RvBaseHolder<E> holder, E item);
    }
}

/*
 * Wraps an item adapter and inserts a header row before each run of consecutive items that share a
 * title from getSectionTitle. setItems walks the items, opens a Section whenever the title
 * changes, hands the items to the wrapped adapter and lets setSections place the headers. Every
 * row lookup then translates through sectionsMap between sectioned positions, which count headers,
 * and item positions in the wrapped adapter. onAttachedToRecyclerView must run before views
 * attach: it creates the header holder map and registers an observer that rebuilds the sections
 * when the wrapped adapter reports changes, and onDetachedFromRecyclerView undoes both.
 */
package com.bravenix.ui.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class RvSectionedAdapter<E, A extends RvBaseAdapter<E>> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Sparse array to keep track of the section headers
    private SparseArray<Section> sectionsMap = new SparseArray<>();
    private A adapter;
    /**
     * A wrapped adapter view type equal to -1 would be routed to createSectionViewHolder.
     */
    private static final int TYPE_SECTION = -1;
    /**
     * Holds header holders seen attached to the window, keyed by their position at that time; the
     * map exists only between attach and detach.
     */
    private SparseArray<RvBaseHolder<Section>> mSectionHolders;
    private RecyclerView.AdapterDataObserver adapterDataObserver;

    public RvSectionedAdapter(@NonNull A adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        mSectionHolders = new SparseArray<>();

        // Ranges from the wrapped adapter are in item positions, not sectioned positions, and may
        // move the headers, so each one rebuilds the sections from the items and refreshes all.
        adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Unlike the range callbacks below, this only redraws and keeps the current
                // sections.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                setItems(adapter.getItems());
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                setItems(adapter.getItems());
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                setItems(adapter.getItems());
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                setItems(adapter.getItems());
            }
        };
        adapter.registerAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Each header holder collected in onViewAttachedToWindow releases its views before the map
        // is dropped.
        for (int i = 0; i < mSectionHolders.size(); i++) {
            RvBaseHolder<Section> holder = mSectionHolders.get(mSectionHolders.keyAt(i));
            holder.onDetach();
            holder.unbindViews();
        }
        mSectionHolders.clear();
        mSectionHolders = null;
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION) {
            return createSectionViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isSectionHeader(position)) {
            ((RvBaseHolder<Section>) holder).performBind(sectionsMap.get(position));
        } else {
            adapter.onBindViewHolder((RvBaseHolder<E>) holder, getRealPositionFromSectionedPosition(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_SECTION : adapter.getItemViewType(getRealPositionFromSectionedPosition(position));
    }

    @Override
    public int getItemCount() {
        // Zero when the wrapped adapter is empty; otherwise the items plus one row per section,
        // e.g. 5 items in 3 sections give 8 rows.
        return adapter.getItemCount() > 0 ? adapter.getItemCount() + getSectionCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Header ids count down from Integer.MAX_VALUE by section index, so the third header gets
        // Integer.MAX_VALUE - 2; items keep the wrapped adapter's ids.
        return isSectionHeader(position) ? Integer.MAX_VALUE - sectionsMap.indexOfKey(position) : adapter.getItemId(getRealPositionFromSectionedPosition(position));
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        final int position = holder.getAdapterPosition();
        if (isSectionHeader(position)) {
            mSectionHolders.put(position, (RvBaseHolder<Section>) holder);
        }
    }

    public void setOnItemClickListener(@NonNull RvBaseAdapter.OnItemClickListener<E> clickListener) {
        adapter.setOnItemClickListener(clickListener);
    }

    public void setItems(@NonNull List<E> elements) {
        List<Section> sections = new ArrayList<>();
        Section prevSection = null;
        int pos = 0;

        // A section opens only when the title differs from the previous item's, so titles A, B, A
        // give three sections, two of them titled A; a null title on any item after the first
        // throws NullPointerException.
        for (E element : elements) {
            CharSequence sectionName = getSectionTitle(element);

            if (prevSection == null || !sectionName.equals(prevSection.getTitle())) {
                Section section = new Section(pos, sectionName);
                sections.add(section);
                prevSection = section;
            }

            ++pos;
        }

        adapter.setItems(elements);
        setSections(sections);
    }

    @NonNull
    public List<E> getItems() {
        return adapter.getItems();
    }

    /**
     * @deprecated Use {@link #getItemAtPosition(int)} instead.
     */
    @Deprecated
    public E getItemAt(int position) {
        return getItemAtPosition(position);
    }

    /**
     * Takes an item position of the wrapped adapter, not a sectioned row position. A row index
     * from this adapter therefore points to a later item once headers precede it.
     */
    public E getItemAtPosition(int position) {
        return adapter.getItemAt(position);
    }

    public int getSectionCount() {
        return sectionsMap.size();
    }

    /**
     * Takes a sectioned position and returns null for any row that is not a header.
     */
    @Nullable
    public Section getSectionAtPosition(int position) {
        return sectionsMap.get(position);
    }

    /**
     * index runs from 0 to getSectionCount() - 1, in the order the headers appear.
     */
    @Nullable
    public Section getSectionByIndex(int index) {
        return getSectionAtPosition(sectionsMap.keyAt(index));
    }

    /*
     * Methods that can be overridden
     */
    @NonNull
    protected abstract RvBaseHolder<Section> createSectionViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup);

    protected abstract CharSequence getSectionTitle(final E element);

    /*
     * Methods that can be used, not meant to be overridden
     */
    @NonNull
    protected final A itemAdapter() {
        return adapter;
    }

    private int getRealPositionFromSectionedPosition(int sectionedPosition) {
        if (isSectionHeader(sectionedPosition)) {
            return RecyclerView.NO_POSITION;
        }

        // Subtracts one per header at or before the row: with headers at rows 0, 3 and 5, row 4
        // passes two headers and maps to item 2, while row 6 passes three and maps to item 3.
        int offset = 0;
        for (int i = 0; i < sectionsMap.size(); i++) {
            if (sectionsMap.valueAt(i).sectionedPosition > sectionedPosition) {
                break;
            }

            offset--;
        }

        return sectionedPosition + offset;
    }

    private boolean isSectionHeader(int sectionedPosition) {
        return sectionsMap.get(sectionedPosition) != null;
    }

    private void setSections(@NonNull List<Section> sections) {
        sectionsMap.clear();

        // Sorting by firstPosition makes each header's offset equal the number of headers before
        // it.
        Collections.sort(sections);

        int offset = 0; // offset positions for the headers we're adding
        // Each header pushes later rows down by one, so titles A, A, B, C, C give first positions
        // 0, 2 and 3 and sectioned positions 0, 3 and 5.
        for (Section section : sections) {
            section.sectionedPosition = section.firstPosition + offset;
            sectionsMap.append(section.sectionedPosition, section);
            ++offset;
        }

        notifyDataSetChanged();
    }

    public static final class Section implements Comparable<Section> {
        private int firstPosition;
        private int sectionedPosition;
        private CharSequence title;

        public Section(int firstPosition, CharSequence title) {
            this.firstPosition = firstPosition;
            this.title = title;
        }

        public CharSequence getTitle() {
            return title;
        }

        @Override
        public int compareTo(@NonNull Section section) {
            // Orders by firstPosition only; two sections that start at the same item compare equal
            // whatever their titles.
            return firstPosition == section.firstPosition ? 0 : firstPosition < section.firstPosition ? -1 : 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "firstPosition=" + firstPosition +
                    ", sectionedPosition=" + sectionedPosition +
                    ", title=" + title +
                    '}';
        }
    }
}

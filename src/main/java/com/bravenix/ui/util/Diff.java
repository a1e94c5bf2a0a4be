/*
 * Adapts a pair of lists and a Comparator to DiffUtil. between() wraps them in this callback and
 * runs DiffUtil.calculateDiff, which asks the Comparator whether two positions hold the same item,
 * whether its content is unchanged and, for changed content, which payload to pass on. A null list
 * is treated as empty, so a null old list reports every new item as inserted.
 */
package com.bravenix.ui.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import java.util.Collections;
import java.util.List;

public final class Diff<E> extends DiffUtil.Callback {
    private final List<E> oldItems;
    private final List<E> newItems;
    private final Comparator<E> comparator;

    private Diff(
            @Nullable List<E> oldItems,
            @Nullable List<E> newItems,
            @NonNull Comparator<E> comparator
    ) {
        this.oldItems = (oldItems == null ? Collections.emptyList() : oldItems);
        this.newItems = (newItems == null ? Collections.emptyList() : newItems);
        this.comparator = comparator;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        return comparator.sameItem(oldItems.get(oldPos), newItems.get(newPos));
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        return comparator.sameContent(oldItems.get(oldPos), newItems.get(newPos));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldPos, int newPos) {
        return comparator.changePayload(oldItems.get(oldPos), newItems.get(newPos));
    }

    @NonNull
    public static <E> DiffUtil.DiffResult between(
            @Nullable List<E> oldItems,
            @Nullable List<E> newItems,
            @NonNull Comparator<E> comparator
    ) {
        return DiffUtil.calculateDiff(new Diff<>(oldItems, newItems, comparator));
    }

    /**
     * sameContent is consulted only for pairs that sameItem accepted; a null from changePayload
     * means the change carries no payload.
     */
    public interface Comparator<E> {
        boolean sameItem(E oldItem, E newItem);

        boolean sameContent(E oldItem, E newItem);

        @Nullable
        Object changePayload(E oldItem, E newItem);
    }
}

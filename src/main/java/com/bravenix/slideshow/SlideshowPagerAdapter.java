/*
 * Base adapter for the slideshow. Subclasses supply view holders through createViewHolder, and the
 * adapter binds each item, adds its view and remembers the holder under its index. A page
 * listener, added by registerPageChangeListener and removed by unregisterPageChangeListener,
 * starts the zoom-in animation on the selected page and cancels it on the two neighbours once
 * scrolling settles. Both callbacks ask the CircularViewPagerSupport for the current real index,
 * so addCircularSupport must run before registration; the support's constructor does this.
 */
package com.bravenix.slideshow;

import android.support.v4.util.SimpleArrayMap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration"})
public abstract class SlideshowPagerAdapter<T> extends PagerAdapter {

    public static abstract class ViewHolder<T> {

        protected final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        protected abstract void bind(T item, int position);

        protected void onStartZoomIn(long duration) {}

        protected void onZoomInCancelled() {}
    }

    private List<T> items = Collections.emptyList();

    // Keyed by the position given to instantiateItem, which is a real index when the circular
    // adapter wraps this one. Entries stay after destroyItem, and a later page at the same index
    // replaces the entry: with 3 items, pagers 1 and 4 both show index 0.
    private final SimpleArrayMap<Integer, ViewHolder<T>> holders = new SimpleArrayMap<Integer, ViewHolder<T>>();
    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // The neighbours are the current index minus one and plus one; at index 0 the
                // lookup of -1 finds nothing and is skipped.
                stopZoomInOfNeighborItems(viewPagerSupport.getCurrentItem());
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The position argument counts the phony first page, so the real index is taken from
            // the support to match the holder keys.
            startZoomIn(viewPagerSupport.getCurrentItem(), animationDuration);
        }
    };
    private final long animationDuration;
    private CircularViewPagerSupport viewPagerSupport;

    public SlideshowPagerAdapter(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    void addCircularSupport(CircularViewPagerSupport circularViewPagerSupport) {
        this.viewPagerSupport = circularViewPagerSupport;
    }

    public T itemAt(int position) {
        final int size = items.size();
        if (position >= 0 && position < size) {
            return items.get(position);
        }
        return null;
    }

    public List<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    // Keeps the caller's list itself, not a copy; getItems returns a read-only view over that same
    // list.
    public void setItems(List<T> newItems) {
        this.items = newItems;
        notifyDataSetChanged();
    }

    public void registerPageChangeListener(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // Starts the zoom at once, so the page already showing animates without waiting for a page
        // change.
        startZoomIn(viewPagerSupport.getCurrentItem(), animationDuration);
    }

    public void unregisterPageChangeListener(ViewPager viewPager) {
        viewPager.removeOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final T item = itemAt(position);
        // Out-of-range positions, such as the pages of an empty list, get no view and return null.
        if (item == null) {
            return null;
        }
        final ViewHolder<T> holder = createViewHolder(LayoutInflater.from(container.getContext()), container);
        final View view = holder.itemView;
        holder.bind(item, position);
        container.addView(view);
        holders.put(position, holder);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    private void stopZoomInOfNeighborItems(int currentPosition) {
        for (int i : new int[]{currentPosition - 1, currentPosition + 1}) {
            final ViewHolder<T> holder = holders.get(i);
            if (holder != null) {
                holder.onZoomInCancelled();
            }
        }
    }

    private void startZoomIn(int currentPosition, long animationDuration) {
        final ViewHolder<T> holder = holders.get(currentPosition);
        if (holder == null) {
            return;
        }
        holder.onStartZoomIn(animationDuration);
    }

    protected abstract ViewHolder<T> createViewHolder(LayoutInflater layoutInflater, ViewGroup parent);

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

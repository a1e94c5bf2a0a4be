/*
 * Makes a ViewPager loop endlessly over the items of a SlideshowPagerAdapter. CircularPagerAdapter
 * wraps the delegate and adds a phony page at each end: pager 0 shows the last item and pager
 * count+1 shows the first, and every pager position is mapped to a real index.
 * CircularPageChangeListener waits until scrolling settles on a phony page, then jumps without
 * animation to the real page that shows the same item, so the user never reaches an edge. The
 * owner builds it through Builder and forwards onResume, onPause, onSaveInstanceState and
 * onDestroy. The current real index and, given a SaverStrategy, the item list go into the saved
 * Bundle and come back through the constructor.
 */
package com.bravenix.slideshow;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

@SuppressWarnings({"unused"})
public final class CircularViewPagerSupport<T> {

    // Both keys are prefixed with the class name, which keeps them apart from other entries in the
    // same saved Bundle.
    private static final String STATE_INDEX = CircularViewPagerSupport.class.getName() + "_index";
    private static final String STATE_ITEMS = CircularViewPagerSupport.class.getName() + "_items";

    private final ViewPager viewPager;
    private final SaverStrategy<T> itemListSaver;

    private CircularPagerAdapter<T> circularAdapter;
    private CircularPageChangeListener circularPageChangeListener;
    // Real index read from a saved Bundle; null when none is pending, and cleared once setItems
    // has applied it.
    private Integer storedIndex;

    // Instances come only from Builder.build, which has already checked the pager and adapter for
    // null. The Bundle and the strategy may each be null, and then nothing is restored.
    private CircularViewPagerSupport(ViewPager viewPager, SlideshowPagerAdapter<T> delegateAdapter,
                                     Bundle savedInstanceState, SaverStrategy<T> strategy) {
        this.viewPager = viewPager;
        this.itemListSaver = strategy;
        List<T> items = null;
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(STATE_INDEX)) {
                storedIndex = savedInstanceState.getInt(STATE_INDEX);
            }
            if (strategy != null) {
                items = strategy.restore(savedInstanceState, STATE_ITEMS);
            }
        }
        circularAdapter = new CircularPagerAdapter<>(delegateAdapter);
        viewPager.setAdapter(circularAdapter);
        // Gives the delegate a back reference, so its page listener can ask for the current real
        // index through getCurrentItem.
        delegateAdapter.addCircularSupport(this);
        // The count here is provisional; setItems below refreshes it once the items are in place.
        circularPageChangeListener = new CircularPageChangeListener(viewPager, circularAdapter.getCount());
        viewPager.addOnPageChangeListener(circularPageChangeListener);
        // setItems runs last because it needs both the adapter and the listener built above.
        // Restored items are used only when they form a non-empty list; otherwise the delegate's
        // own items go through the same path again.
        setItems((items == null || items.isEmpty()) ? delegateAdapter.getItems() : items);
    }

    // Adds the delegate's zoom listener and starts the zoom on the page already shown; pair each
    // call with onPause so the listener is registered only once at a time.
    public void onResume() {
        circularAdapter.delegate.registerPageChangeListener(viewPager);
    }

    public void onPause() {
        circularAdapter.delegate.unregisterPageChangeListener(viewPager);
    }

    // Removes only the circular listener; the delegate's listener is removed by onPause.
    public void onDestroy() {
        viewPager.removeOnPageChangeListener(circularPageChangeListener);
    }

    // Saves the real index, not the pager position, so setItems adds one back for the phony first
    // page on restore. The item list is saved only when a strategy was given.
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_INDEX, getCurrentItem());
        if (itemListSaver != null) {
            itemListSaver.save(outState, STATE_ITEMS, circularAdapter.getItems());
        }
    }

    // Example with 3 items: pager 4, the phony last page, reports 0.
    public int getCurrentItem() {
        return circularAdapter.getRealPosition(viewPager.getCurrentItem());
    }

    // With an empty list the pager still has the two phony pages, so it is moved to page 1. A
    // stored index is used only once, on the first non-empty list after a restore; without one, a
    // pager still on the phony first page is moved to the first real item.
    public void setItems(List<T> newItems) {
        circularAdapter.setItems(newItems);
        // The listener's edge check depends on this count: with 3 items it becomes 5, so the phony
        // last page is 4.
        circularPageChangeListener.setTotalItemCount(circularAdapter.getCount());
        if (newItems.isEmpty()) {
            viewPager.setCurrentItem(1, true);
        } else if (storedIndex != null) {
            // The stored value is a real index, shifted by the phony first page.
            viewPager.setCurrentItem(storedIndex + 1, true);
            storedIndex = null;
        } else if (viewPager.getCurrentItem() == 0) {
            viewPager.setCurrentItem(1, false);
        }
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setOffscreenPageLimit(1);
    }

    // Takes a pager position, phony pages included; the delegate returns null for an index outside
    // its list, as happens with an empty list.
    public T itemAt(int position) {
        return circularAdapter.delegate.itemAt(circularAdapter.getRealPosition(position));
    }

    /**
     * A {@link android.support.v4.view.PagerAdapter} which wraps the user provided adapter.
     */
    private static final class CircularPagerAdapter<T> extends PagerAdapter {

        private final SlideshowPagerAdapter<T> delegate;

        private CircularPagerAdapter(SlideshowPagerAdapter<T> delegate) {
            this.delegate = delegate;
        }

        private void setItems(List<T> newItems) {
            delegate.setItems(newItems);
            notifyDataSetChanged();
        }

        List<T> getItems() {
            return delegate.getItems();
        }

        /**
         * Maps a pager position to a delegate index. Example with 3 items: pager 0 gives 2, pagers
         * 1..3 give 0..2, pager 4 gives 0; a single item is on all three pages. With no items the
         * position is returned unchanged.
         */
        private int getRealPosition(int position) {
            final int count = delegate.getCount();
            if (count < 1) { // empty list
                return position;
            }
            final int lastRealItemIndex = count - 1;
            if (position == 0) { // phony first
                return lastRealItemIndex;
            } else if (position == count + 1) { // phony last
                return 0;
            } else {
                return position - 1;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return delegate.instantiateItem(container, getRealPosition(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            delegate.destroyItem(container, getRealPosition(position), object);
        }

        @Override
        public int getItemPosition(Object object) {
            return getRealPosition(delegate.getItemPosition(object));
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Title and width take the same mapping as the pages.
            return delegate.getPageTitle(getRealPosition(position));
        }

        @Override
        public float getPageWidth(int position) {
            return delegate.getPageWidth(getRealPosition(position));
        }

        @Override
        public int getCount() {
            // One phony page before the first item and one after the last. With an empty delegate
            // this still gives 2.
            return delegate.getCount() + 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Listens to page changes and jumps from the phony edge pages to their real counterparts.
     */
    private static final class CircularPageChangeListener implements ViewPager.OnPageChangeListener {

        private final ViewPager viewPager;

        /**
         * Pager position of the phony last page: the total pager count minus one, which is the
         * item count plus one.
         */
        private int lastIndex;
        /**
         * Last selected pager position, read only once scrolling settles.
         */
        private int currentPosition;

        private CircularPageChangeListener(ViewPager viewPager, int totalItemCount) {
            this.viewPager = viewPager;
            currentPosition = 0;
            setTotalItemCount(totalItemCount);
        }

        public void setTotalItemCount(int totalItemCount) {
            lastIndex = totalItemCount - 1;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // The jump waits for the idle state, so a swipe onto a phony page finishes its
            // animation before the silent switch. Example with 3 items: lastIndex is 4; idle on 0
            // moves to 3, the real last item, and idle on 4 moves to 1, the real first.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (currentPosition == 0) {
                    viewPager.setCurrentItem(lastIndex - 1, false);
                } else if (currentPosition == lastIndex) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
    }

    // The class argument only fixes T for the builder and is otherwise ignored.
    public static <T> Builder<T> builder(@SuppressWarnings("unused") Class<T> itemClass) {
        return new Builder<>();
    }

    public static final class Builder<T> {
        private ViewPager vp;
        private SlideshowPagerAdapter<T> adapter;
        private Bundle savedInstanceState;
        private SaverStrategy<T> itemListSaver;

        Builder() {
        }

        public Builder<T> attachTo(ViewPager vp) {
            this.vp = vp;
            return this;
        }

        public Builder<T> adapter(SlideshowPagerAdapter<T> adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder<T> savedInstanceState(Bundle savedInstanceState) {
            this.savedInstanceState = savedInstanceState;
            return this;
        }

        public Builder<T> saverStrategy(SaverStrategy<T> strategy) {
            this.itemListSaver = strategy;
            return this;
        }

        /**
         * Pager and adapter are required; a missing Bundle or strategy only means that no state is
         * restored or saved.
         */
        public CircularViewPagerSupport<T> build() {
            if (vp == null) {
                throw new NullPointerException("viewPager == null");
            } else if (adapter == null) {
                throw new NullPointerException("adapter == null");
            }
            return new CircularViewPagerSupport<>(vp, adapter, savedInstanceState, itemListSaver);
        }
    }
}

package com.bravenix.slideshow;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link android.support.v4.view.ViewPager} which supports a click listener.
 */
public class ClickableViewPager extends ViewPager {

    /**
     * The listener can be invoked if a click has been detected.
     */
    public interface ClickListener {

        /**
         * A click happened on the view pager.
         *
         * @param clickableViewPager the view pager, on which the click event occurred
         */
        void onClick(ClickableViewPager clickableViewPager);
    }

    /**
     * A touch listener can be invoked if touch events occur.
     */
    public interface TouchListener {

        /**
         * Called if the view pager is touched.
         *
         * @param clickableViewPager the view pager which is touched.
         */
        void onTouchDown(ClickableViewPager clickableViewPager);

        /**
         * Called if a touch is released.
         *
         * @param clickableViewPager the view pager which is released.
         */
        void onTouchUp(ClickableViewPager clickableViewPager);
    }

    private final float clickThreshold;
    private final List<ClickListener> clickListeners = new ArrayList<>(2);
    private final List<TouchListener> touchListeners = new ArrayList<>(2);

    private float startX;
    private float startY;

    public ClickableViewPager(Context context) {
        this(context, null);
    }

    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 4dp click tolerance is turned into pixels once, for this device's screen density.
        clickThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
    }

    /**
     * The start point is recorded here, not in onTouchEvent, because the down event reaches this
     * method even when a child view takes the touch. While a child takes it, the up or cancel
     * event reaches this method instead of onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            notifyTouchListener(MotionEvent.ACTION_DOWN);
        } else {
            onTouchEnded(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        onTouchEnded(event);
        return super.onTouchEvent(event);
    }

    // Listeners get onClick before onTouchUp. A swipe ends in the same up event, but it is not a
    // click unless the finger stayed within the tolerance on both axes. A cancel ends the touch
    // without a click; other events pass.
    private void onTouchEnded(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (event.getAction() == MotionEvent.ACTION_UP && isAClick(event.getX(), event.getY())) {
                notifyClickListener();
            }
            notifyTouchListener(MotionEvent.ACTION_UP);
        }
    }

    /**
     * Use {@link #addClickListener(ClickListener)} to register for a click event.
     */
    @Deprecated
    @Override
    public final void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
    }

    /**
     * Use {@link #addTouchListener(TouchListener)} to register for a touch event.
     */
    @Deprecated
    @Override
    public final void setOnTouchListener(View.OnTouchListener l) {
        super.setOnTouchListener(l);
    }

    /**
     * Registers the listener for {@link com.bravenix.slideshow.ClickableViewPager.ClickListener#onClick(ClickableViewPager)}
     *
     * @param listener the listener which adds to the view pager to receive click events
     */
    public final void addClickListener(ClickListener listener) {
        // Duplicates are kept, so a listener added twice is called twice. Listeners are notified
        // from a copy of the list, so one may add or remove listeners from its callback.
        clickListeners.add(listener);
    }

    /**
     * Removes the registered listener from the view pager.
     *
     * @param listener the listener which should unregister
     */
    public final void removeClickListener(ClickListener listener) {
        clickListeners.remove(listener);
    }

    /**
     * Register a callback to be invoked when this view is touched.
     *
     * @param l the listener which adds to the view pager to receive touch events
     */
    public final void addTouchListener(TouchListener l) {
        touchListeners.add(l);
    }

    /**
     * Removes the registered listener from the view pager.
     *
     * @param l the listener which should unregister.
     */
    public final void removeTouchListener(TouchListener l) {
        touchListeners.remove(l);
    }

    private boolean isAClick(float endX, float endY) {
        float differenceX = Math.abs(startX - endX);
        float differenceY = Math.abs(startY - endY);
        // Each axis is checked on its own, so the allowed area is a square, not a circle.
        return differenceX <= clickThreshold && differenceY <= clickThreshold;
    }

    private void notifyClickListener() {
        for (ClickListener listener : new ArrayList<>(clickListeners)) {
            listener.onClick(this);
        }
    }

    private void notifyTouchListener(int event) {
        for (TouchListener listener : new ArrayList<>(touchListeners)) {
            if (event == MotionEvent.ACTION_DOWN) {
                listener.onTouchDown(this);
            } else {
                listener.onTouchUp(this);
            }
        }
    }
}

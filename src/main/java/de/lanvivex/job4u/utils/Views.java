/*
 * Static helpers for views: visibility toggles, a lazy stream of a group's direct children, and a
 * one-shot hook that runs before the next draw. The class has no instances.
 */
package de.lanvivex.job4u.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import io.reactivex.Observable;

public final class Views {
    private Views() {
        // Throwing here blocks instantiation even by reflection.
        throw new AssertionError();
    }

    public static void setVisibleOrGoneIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static boolean isGone(View view) {
        return view.getVisibility() == View.GONE;
    }

    /**
     * The direct children in layout order, read when subscribed.
     */
    public static Observable<View> children(ViewGroup group) {
        // Defer makes getChildCount run at subscription, so every subscriber sees the children
        // present at that moment; range(0, 0) completes at once for an empty group.
        return Observable.defer(() -> Observable.range(0, group.getChildCount()).map(group::getChildAt));
    }

    /**
     * Runs the action before the view's next draw, once; the draw goes ahead.
     */
    public static void doOnceBeforeDraw(View view, Runnable action) {
        view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself before running the action, so the action runs once
                // even if it causes another draw; returning true lets the draw proceed.
                view.getViewTreeObserver().removeOnPreDrawListener(this);
                action.run();
                return true;
            }
        });
    }
}

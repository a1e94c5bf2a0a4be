package de.lanvivex.job4u.widget;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.Views;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class FloatingActionButtonBarBehavior extends CoordinatorLayout.Behavior<ViewGroup> {

    /**
     * Stagger between consecutive buttons, in milliseconds.
     */
    private static final long ANIMATION_DELAY = 125;

    /**
     * Y-position of the button bar when it was first laid out against the {@link AppBarLayout}.
     */
    private Integer expandedTop = null;

    /**
     * Whether the FAB's are currently shown.
     */
    private boolean showing = true;

    /**
     * Disposes the animation for the FAB's.
     */
    private Disposable disposable = Disposables.empty();

    public FloatingActionButtonBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(final CoordinatorLayout parent,
                                   final ViewGroup child,
                                   final View dependency) {
        // FAB's should only layout and listen once the Toolbar has been
        // layout and is at the correct Y-position
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent,
                                          final ViewGroup child,
                                          final View dependency) {
        // Button bar position (Y)
        final int barTop = child.getTop();
        // Height of button bar
        final int height = child.getHeight();

        // The first callback fixes the expanded position; later callbacks compare against it, so
        // it is never updated afterwards.
        if (expandedTop == null) {
            expandedTop = barTop;
        }
        // Hysteresis point is half the bar height above the first recorded top; e.g. top 800,
        // height 100 gives 750, so the bar must move up past 750 to hide and back below it to
        // show.
        final int showHideThreshold = expandedTop - (height / 2);
        if (showing && barTop < showHideThreshold) {
            // Toolbar has entered the trigger position
            // -> Hide the FAB's
            applyAnimationToButtons(child, false, R.anim.fab_hide);
        } else if (!showing && barTop > showHideThreshold) {
            // Toolbar has exited the trigger position
            // -> Show the FAB's
            applyAnimationToButtons(child, true, R.anim.fab_show);
        }
        return super.onDependentViewChanged(parent, child, dependency);
    }

    /**
     * Applies animation to all button's.
     *
     * @param container          The container to use.
     * @param show               Should FAB's be shown?
     * @param animationResources Resource of animation.
     */
    private void applyAnimationToButtons(final ViewGroup container, final boolean show, final int animationResources) {
        // Set before animating so repeated callbacks past the threshold do not restart the same
        // animation.
        showing = show;
        if (Compat.areAnimationsEnabled(container.getContext())) {
            // Cancels a running stagger so a quick hide/show reversal does not leave buttons
            // mid-sequence in the old state.
            disposable.dispose();
            // Zipping visible children with an interval staggers them: the first starts at once,
            // each next one 125 ms later.
            disposable = Observable.zip(Views.children(container)
                            .filter(child -> child.getVisibility() == View.VISIBLE),
                    Observable.interval(0, ANIMATION_DELAY, TimeUnit.MILLISECONDS, Schedulers.io()),
                    (child, tick) -> child)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(child -> {
                        child.startAnimation(AnimationUtils.loadAnimation(container.getContext(), animationResources));
                        child.setEnabled(show);
                    });
        } else {
            // Without animations the scale jumps straight to the final state, and invisible
            // children are included too.
            for (int i = 0, childCount = container.getChildCount(); i < childCount; i++) {
                final View itemView = container.getChildAt(i);
                itemView.setScaleX(show ? 1 : 0);
                itemView.setScaleY(show ? 1 : 0);
                itemView.setEnabled(show);

                Timber.d("applyAnimationToButtons(): %s on %s", show, itemView);
            }
        }
    }

}

/*
 * Supplies the pages of the start screen's news slideshow. Each page shows a news image, a
 * headline and an optional subline. The Holder handles the base SlideshowPagerAdapter's
 * onStartZoomIn and onZoomInCancelled callbacks by slowly scaling the image up. It keeps the
 * running animator so that a new zoom or a cancel can stop it and reset the scale to 1.
 */
package de.lanvivex.job4u.views.start;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.bravenix.slideshow.SlideshowPagerAdapter;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.Image;

public class StartSlideshowAdapter extends SlideshowPagerAdapter<News> {

    /**
     * The zoom waits this long before starting and then runs for the rest of the slideshow delay.
     * For example, a 5000 ms delay gives a 4400 ms zoom.
     */
    private static final long ZOOMIN_START_DELAY = 600L;
    /**
     * The image grows to 120% of its normal width and height.
     */
    private static final float ZOOMIN_TARGET_SCALE = 1.2f;

    public StartSlideshowAdapter(long animationDuration) {
        super(animationDuration);
    }

    @Override
    protected ViewHolder<News> createViewHolder(LayoutInflater inflater, ViewGroup container) {
        return new Holder(inflater, container);
    }

    static final class Holder extends ViewHolder<News> {

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.tv_caption)
        TextView tvCaption;

        @BindView(R.id.tv_subline)
        TextView tvSubline;

        /**
         * The animation starts slowly, speeds up, and slows down again at the end.
         */
        private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
        /**
         * Whenever the zoom animator is cancelled, the image returns to normal scale.
         */
        private final Animator.AnimatorListener animationListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                resetScale();
            }
        };

        /**
         * This holds the last zoom started on ivImage and is null until the first one.
         */
        private ViewPropertyAnimator currentAnimator;

        Holder(LayoutInflater inflater, ViewGroup container) {
            super(inflater.inflate(R.layout.slideshow_start, container, false));
            // Fields are bound right after inflation, so ivImage and the text views are usable
            // before any bind or zoom call.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onStartZoomIn(long slideshowDelay) {
            super.onStartZoomIn(slideshowDelay);

            // When Compat reports that animations are disabled, no zoom is started.
            if (!Compat.areAnimationsEnabled(itemView.getContext())) {
                return;
            }

            // Any earlier zoom is stopped and the scale set back to 1. Without this, the new
            // animation would start from a partly zoomed scale.
            onZoomInCancelled();

            currentAnimator = ivImage.animate()
                    .scaleX(ZOOMIN_TARGET_SCALE)
                    .scaleY(ZOOMIN_TARGET_SCALE)
                    .setDuration(slideshowDelay - ZOOMIN_START_DELAY)
                    .setStartDelay(ZOOMIN_START_DELAY)
                    .setInterpolator(interpolator)
                    .setListener(animationListener);
            currentAnimator.start();

        }

        @Override
        protected void onZoomInCancelled() {
            super.onZoomInCancelled();

            // With animations disabled, no animator was started, so there is nothing to cancel or
            // reset.
            if (!Compat.areAnimationsEnabled(itemView.getContext())) {
                return;
            }

            // The animator is null until the first zoom has started.
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }
            resetScale();
        }

        private void resetScale() {
            ivImage.setScaleX(1f);
            ivImage.setScaleY(1f);
        }

        @Override
        protected void bind(@NonNull News news, int position) {
            tvCaption.setText(news.headline());

            final Optional<String> optSubline = news.subline();
            // The subline is shown only when present and non-empty. It is otherwise set to GONE,
            // which also hides an old subline on a reused page.
            if (optSubline.isPresent() && !optSubline.get().isEmpty()) {
                tvSubline.setText(optSubline.get());
                tvSubline.setVisibility(View.VISIBLE);
            } else {
                tvSubline.setVisibility(View.GONE);
            }

            // The news image loads into ivImage, with the primary colour as the fallback.
            Image
                    .load()
                    .target(news.imageUrl())
                    .fallback(R.color.primary)
                    .into(ivImage);
        }
    }
}

/*
 * Loads view animations from resources and attaches listeners that switch the view's visibility.
 * reveal makes the view visible as soon as the animation starts, while the two conceal variants
 * hide it, as gone or invisible, once it ends. Each listener holds the view through a
 * WeakReference, so a pending animation does not keep the view alive, and a view that has been
 * collected is skipped. The caller still has to start the returned animation; loading it changes
 * nothing on screen.
 */
package de.lanvivex.job4u.utils;

import android.support.annotation.AnimRes;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.ref.WeakReference;

public final class Animations {
  /**
   * Static-only holder; the constructor throws so that even a reflective instantiation fails.
   */
  private Animations() {
    throw new AssertionError();
  }

  public static Animation reveal(View view, @AnimRes int animationId) {
    Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationId);

    // An Animation keeps a single listener, so setting another one later would drop this
    // visibility change.
    animation.setAnimationListener(new RevealListener(view));
    return animation;
  }

  static final class RevealListener implements Animation.AnimationListener {
    private final WeakReference<View> target;

    RevealListener(View target) {
      this.target = new WeakReference<>(target);
    }

    @Override
    public void onAnimationStart(Animation animation) {
      View targetLocal = target.get();
      if (targetLocal != null) {
        targetLocal.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void onAnimationEnd(Animation animation) {}

    @Override
    public void onAnimationRepeat(Animation animation) {}
  }

  public static Animation concealGone(View view, @AnimRes int animationId) {
    Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationId);

    // GONE also frees the view's layout space once the animation ends, whereas concealInvisible
    // keeps that space.
    animation.setAnimationListener(new ConcealListener(view, View.GONE));
    return animation;
  }

  public static Animation concealInvisible(View view, @AnimRes int animationId) {
    Animation animation = AnimationUtils.loadAnimation(view.getContext(), animationId);

    animation.setAnimationListener(new ConcealListener(view, View.INVISIBLE));
    return animation;
  }

  static final class ConcealListener implements Animation.AnimationListener {
    private final WeakReference<View> target;
    /**
     * Either View.GONE or View.INVISIBLE, as chosen by the factory; applied only in
     * onAnimationEnd, so the view stays shown while it animates.
     */
    private final int visibilityToSetAfterAnimation;

    ConcealListener(View target, int visibility) {
      this.target = new WeakReference<>(target);
      visibilityToSetAfterAnimation = visibility;
    }

    @Override
    public void onAnimationStart(Animation animation) {}

    @Override
    public void onAnimationEnd(Animation animation) {
      View targetLocal = target.get();
      if (targetLocal != null) {
        targetLocal.setVisibility(visibilityToSetAfterAnimation);
      }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {}
  }
}

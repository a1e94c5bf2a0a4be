/*
 * Gathers API-level branches so that callers make one call per feature. It covers color and
 * drawable lookup, tinting, HTML parsing, fonts, persistable URI permissions and a check of the
 * system animation scale settings. Several methods test Build.VERSION.SDK_INT through
 * apiLevelAtLeast and fall back to a support-library or older call below the threshold. The
 * animation check is the only shared state: its first answer is cached in a static field and
 * returned to every later caller.
 */
package de.lanvivex.job4u.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v4.os.BuildCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.Html;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import io.reactivex.functions.Function;

import timber.log.Timber;

public final class Compat {
  /**
   * Empty until areAnimationsEnabled first runs, and never reset, so a later change to the system
   * settings goes unseen in this process. Access is unsynchronized, so concurrent first calls may
   * each query the settings.
   */
  private static Optional<Boolean> ANIMATIONS_ARE_ENABLED = Optional.empty();

  private Compat() {
    throw new AssertionError();
  }

  public static boolean apiLevelAtLeast(int apiLevel) {
    return android.os.Build.VERSION.SDK_INT >= apiLevel;
  }

  public static void setCompoundDrawablesIntrinsic(
      TextView view, int start, int top, int end, int bottom) {

    // Relative variant: start and end follow the layout direction. The ints are drawable resource
    // ids, with 0 meaning no drawable.
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(view, start, top, end, bottom);
  }

  public static boolean areAnimationsEnabled(Context context) {
    if (ANIMATIONS_ARE_ENABLED.isPresent()) {
      return ANIMATIONS_ARE_ENABLED.get();
    }

    ContentResolver resolver = context.getContentResolver();

    Function<String, Boolean> getSetting;
    String[] settingIds;

    // From API 17 the keys are read from Settings.Global; older releases read them from
    // Settings.System, and there the animator duration scale is only checked from JELLY_BEAN on.
    if (Compat.apiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
      getSetting = (id) -> Settings.Global.getFloat(resolver, id) > 0;
      settingIds = new String[] {
          Settings.Global.TRANSITION_ANIMATION_SCALE,
          Settings.Global.WINDOW_ANIMATION_SCALE,
          Settings.Global.ANIMATOR_DURATION_SCALE
      };
    } else {
      getSetting = (id) -> Settings.System.getFloat(resolver, id) > 0;

      settingIds = Compat.apiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN) ? new String[] {
          Settings.System.TRANSITION_ANIMATION_SCALE,
          Settings.System.WINDOW_ANIMATION_SCALE,
          Settings.System.ANIMATOR_DURATION_SCALE
      } : new String[] {
          Settings.System.TRANSITION_ANIMATION_SCALE,
          Settings.System.WINDOW_ANIMATION_SCALE
      };
    }

    // Animations count as enabled when any scale is above 0, and anyMatch stops at the first such
    // scale. With every checked scale at 0 the result is false.
    boolean animationsAreEnabled = Stream.of(settingIds).anyMatch(setting -> {
      try {
        return getSetting.apply(setting);
      } catch (Settings.SettingNotFoundException e) {
        // a missing setting counts as not turned off
        Timber.i(e, "support17areAnimationsEnabled(): Setting '%s' not turned off on this device!", setting);
        return true;
      } catch (Exception e) {
        // Function.apply declares Exception, so any other checked failure is rethrown unchecked.
        throw new RuntimeException(e);
      }
    });

    ANIMATIONS_ARE_ENABLED = Optional.of(animationsAreEnabled);

    return animationsAreEnabled;
  }

  public static void takePersistableUriPermission(
      ContentResolver resolver, Uri uri, int modeFlags) {

    // Below KitKat the call is skipped silently and no permission is kept.
    if (Compat.apiLevelAtLeast(Build.VERSION_CODES.KITKAT)) {
      resolver.takePersistableUriPermission(uri, modeFlags);
    }
  }

  public static Drawable getDrawable(Context context, @DrawableRes int id) {
    return ResourcesCompat.getDrawable(context.getResources(), id, context.getTheme());
  }

  public static void setDrawableTintList(Drawable drawable, ColorStateList tintList) {
    if (apiLevelAtLeast(Build.VERSION_CODES.LOLLIPOP)) {
      // Below Lollipop only the list's default color is applied, as an SRC_IN filter, so per-state
      // colors such as pressed are lost. mutate keeps the filter off other users of the same
      // drawable state.
      drawable.setTintList(tintList);

    } else {
      drawable
          .mutate()
          .setColorFilter(tintList.getDefaultColor(), PorterDuff.Mode.SRC_IN);
    }
  }

  public static Drawable tintedDrawable(Context context, int drawableId, int colorId) {
    return tintedDrawable(context, getDrawable(context, drawableId), colorId);
  }

  public static Drawable tintedDrawable(Context context, Drawable drawable, int colorId) {
    return tintedDrawable(drawable, getColor(context, colorId));
  }

  public static Drawable tintedDrawable(Drawable drawable, @ColorInt int color) {
    // wrap may return a different object, so callers must use the returned drawable rather than
    // the argument.
    drawable = DrawableCompat.wrap(drawable);
    DrawableCompat.setTint(drawable, color);
    return drawable;
  }

  public static void tintCompoundDrawablesWithTextColor(TextView textView) {
    @ColorInt int textColor = textView.getCurrentTextColor();
    Drawable[] drawables = TextViewCompat.getCompoundDrawablesRelative(textView);

    for (int i = 0; i < drawables.length; i++) {
      Drawable drawable = drawables[i];

      if (drawable != null) {
        // Mutating before tinting keeps drawables shared from resources in their original color
        // elsewhere.
        drawables[i] = tintedDrawable(drawable.mutate(), textColor);
      }
    }

    // The relative getter returns start, top, end, bottom in that order, which matches the
    // setter's parameters.
    TextViewCompat.setCompoundDrawablesRelative(
        textView, drawables[0], drawables[1], drawables[2], drawables[3]);
  }

  public static int getColor(Context context, int id) {
    // Before M the theme-less Resources.getColor is used.
    return apiLevelAtLeast(Build.VERSION_CODES.M)
        ? context.getColor(id)
        : context.getResources().getColor(id);
  }

  @SuppressWarnings("deprecation")
  public static CharSequence fromHtml(String htmlString) {
    // LEGACY mode keeps the block spacing of the older single-argument parse.
    return apiLevelAtLeast(Build.VERSION_CODES.N)
        ? Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        : Html.fromHtml(htmlString);
  }

  public static CharSequence fromHtml(Context context, int stringId) {
    return fromHtml(context.getString(stringId));
  }

  public static Typeface getFont(Context context, int fontResourceId) {
    Resources resources = context.getResources();

    // On O and later, Resources.getFont is called directly, and a missing id throws
    // NotFoundException instead of returning null.
    if (BuildCompat.isAtLeastO()) {
      return resources.getFont(fontResourceId);

    } else {
      try {
        // Below O, NotFoundException is turned into null, so callers must handle a null typeface.
        return ResourcesCompat.getFont(context, fontResourceId);

      } catch (Resources.NotFoundException e) {
        // font did not exist
        return null;
      }
    }
  }
}

/*
 * Holds either a layout resource id or a ready View and sets it as an activity's content. Each
 * factory fills at most one of the two. applyTo prefers the layout and throws
 * IllegalStateException when neither is set, which happens only when view() was given null.
 */
package de.lanvivex.job4u.utils;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;

public final class ContentView {
  private final OptionalInt layout;
  private final Optional<View> view;

  private ContentView(OptionalInt layout, @Nullable View view) {
    this.layout = layout;
    this.view = Optional.ofNullable(view);
  }

  public static ContentView layout(@LayoutRes int layoutResourceId) {
    return new ContentView(OptionalInt.of(layoutResourceId), null);
  }

  public static ContentView view(View view) {
    return new ContentView(OptionalInt.empty(), view);
  }

  public void applyTo(Activity activity) {
    if (layout.isPresent()) {
      activity.setContentView(layout.getAsInt());

    } else if (view.isPresent()) {
      activity.setContentView(view.get());

    } else {
      throw new IllegalStateException("ContentView needs to specify either layout or View!");
    }
  }
}

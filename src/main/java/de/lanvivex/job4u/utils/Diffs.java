/*
 * Builds Diff.Comparator instances that use equals for both item identity and content equality,
 * with an optional function that computes a change payload. equals() returns one shared raw
 * instance without a payload, cast to the requested type.
 */
package de.lanvivex.job4u.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.function.BiFunction;
import com.bravenix.ui.util.Diff;

public final class Diffs {
  private static final Diff.Comparator EMPTY_EQUALS_COMPARATOR =
      equalsWithPayload(null);

  private Diffs() {
    throw new AssertionError();
  }

  public static <T> Diff.Comparator<T> equals() {
    return EMPTY_EQUALS_COMPARATOR;
  }

  public static <T> Diff.Comparator<T> equalsWithPayload(
      final BiFunction<T, T, Object> payloadFunction) {

    return new Diff.Comparator<T>() {
      @Override
      public boolean sameItem(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.equals(newItem);
      }

      @Override
      public boolean sameContent(@NonNull T oldItem, @NonNull T newItem) {
        return oldItem.equals(newItem);
      }

      @Nullable
      @Override
      public Object changePayload(@NonNull T oldItem, @NonNull T newItem) {
        // Without a function the payload is null, as it is for the shared comparator returned by
        // equals().
        if (payloadFunction != null) {
          return payloadFunction.apply(oldItem, newItem);

        } else {
          return null;
        }
      }
    };
  }
}

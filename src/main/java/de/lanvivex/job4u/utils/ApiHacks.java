/*
 * Static helpers that special-case server data: a fixed coordinate pair for one event id, and a
 * filter that keeps an image entry only when its listed width and height are both below 3500.
 */
package de.lanvivex.job4u.utils;

import android.support.annotation.Nullable;
import android.support.v4.util.Pair;

import java.util.List;

public final class ApiHacks {
  private ApiHacks() {
    throw new AssertionError();
  }

  public static Pair<Double, Double> getAddressForEvent(long id) {
    return id == 5082
        ? new Pair<>(53.522345, 8.1104872)
        : null;
  }

  @Nullable
  public static String getImageForNews(@Nullable List<String> split) {
    // Expects the image entry at index 0 and the width and height at 1 and 2. For example,
    // ["a.jpg","4000","300"] returns null; a non-numeric size throws NumberFormatException.
    if (split == null || split.size() < 3) {
      return null;
    }

    Integer width = Integer.valueOf(split.get(1));
    Integer height = Integer.valueOf(split.get(2));

    return width < 3500 && height < 3500
        ? split.get(0)
        : null;
  }
}

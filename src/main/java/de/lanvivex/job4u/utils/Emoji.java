/*
 * Emoji constants with a plain-text fallback. Glyph support is checked once per constant when the
 * enum loads, and get picks the string based on that result.
 */
package de.lanvivex.job4u.utils;

import android.graphics.Paint;
import android.os.Build;

public enum Emoji {
  WORRIED_FACE("\uD83D\uDE1F", ":(");

  private final String emoji;
  private final String fallback;

  public final boolean supported;

  Emoji(String emoji, String fallback) {
    this.emoji = emoji;
    this.fallback = fallback;

    this.supported = checkIfSupported();
  }

  private boolean checkIfSupported() {
    Paint paint = new Paint();

    // Paint.hasGlyph exists from M on, so earlier releases always get the fallback text.
    if (Compat.apiLevelAtLeast(Build.VERSION_CODES.M)) {
      return paint.hasGlyph(emoji);
    }

    return false;
  }

  public String get() {
    return supported ? emoji : fallback;
  }
}

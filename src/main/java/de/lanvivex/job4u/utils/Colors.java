/*
 * Helpers for packed ARGB ints: replacing the alpha, scaling the HSV brightness, and converting
 * between '#'-prefixed hex strings and color ints.
 */
package de.lanvivex.job4u.utils;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;

public final class Colors {
  private Colors() {
    throw new AssertionError();
  }

  public static int withAlpha(@ColorInt int colorToChange, @FloatRange(from=0.0, to=1.0) double alpha) {
    // Rounds up and clamps to 0..255; for example, alpha 0.5 gives ceil(127.5) = 128, which is
    // 0x80.
    int alphaByte = Math.min(Math.max((int) Math.ceil(alpha * 255), 0), 255);

    // Shift binds tighter than & and |, so this keeps the RGB bits and places alphaByte in the top
    // byte.
    return colorToChange & 0x00FFFFFF | alphaByte << 24;
  }

  public static int withValue(@ColorInt int colorToChange, @FloatRange(from=0.0, to=1.0) float value) {
    float[] hsv = new float[3];
    Color.colorToHSV(colorToChange, hsv);

    hsv[2] *= value;

    return Color.HSVToColor(hsv);
  }

  public static int fromHex(String hex) {
    if (hex.charAt(0) != '#') {
      throw new IllegalArgumentException("Unknown color");
    }

    long hexCode;
    int colorType;

    // Parsed as a long so that an 8-digit value above 0x7FFFFFFF fits. A non-hex body throws
    // NumberFormatException.
    hexCode = Long.parseLong(hex.substring(1), 16);
    colorType = hex.length() - 1;

    switch (colorType) {
      case 8:
        break;
      case 6:
        hexCode = hexCode | 0xFF000000L;
        break;
      case 4:
        long a = (hexCode & 0xF000L);
        long r = (hexCode & 0x0F00L);
        long g = (hexCode & 0x00F0L);
        long b = (hexCode & 0x000FL);
        
        // Duplicates each nibble; for example, #F0A3 (0xF0A3) expands to 0xFF00AA33.
        hexCode = (a << 16) | (a << 12) | (r << 12) | (r << 8) | (g << 8) | (g << 4) | (b << 4) | b;

        break;
      case 3:
        r = (hexCode & 0x0F00L);
        g = (hexCode & 0x00F0L);
        b = (hexCode & 0x000FL);

        // Same expansion with opaque alpha added; for example, #abc becomes 0xFFAABBCC.
        hexCode = (r << 12) | (r << 8) | (g << 8) | (g << 4) | (b << 4) | b | 0xFF000000L;

        break;
      default:
        throw new IllegalArgumentException("Unknown color");
    }

    return (int) hexCode;
  }

  public static String toHex(@ColorInt int color) {
    StringBuilder builder = new StringBuilder(1 + 8);
    String hexString = Integer.toHexString(color);

    builder.append('#');

    // Left-pads to eight digits; for example, 0x0000FF00 gives "ff00", which becomes #0000ff00.
    for (int i = 0; i < 8 - hexString.length(); i++) {
      builder.append('0');
    }

    builder.append(hexString);

    return builder.toString();
  }
}

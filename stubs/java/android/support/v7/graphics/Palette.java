/*
 * Stand-in for the support library's Palette (android.support.v7.graphics, palette-v7), which the
 * registry does not serve. From a bitmap's pixels: the vibrant swatch is the most saturated pixel
 * of middle lightness, the dark vibrant one the most saturated dark pixel; a swatch's title text
 * colour is white or black, whichever contrasts more.
 */
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;

public final class Palette {

    private static final float MIN_SATURATION = 0.35f;
    private static final int MAX_SAMPLES = 10000;

    private final Swatch vibrantSwatch;
    private final Swatch darkVibrantSwatch;

    private Palette(Swatch vibrantSwatch, Swatch darkVibrantSwatch) {
        this.vibrantSwatch = vibrantSwatch;
        this.darkVibrantSwatch = darkVibrantSwatch;
    }

    /**
     * Samples at most about MAX_SAMPLES pixels on an even grid; mostly transparent pixels count
     * for nothing.
     */
    public static Palette generate(Bitmap bitmap) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int step = Math.max(1, (int) Math.sqrt((double) width * height / MAX_SAMPLES));
        final float[] hsl = new float[3];
        Swatch vibrant = null;
        Swatch darkVibrant = null;
        float vibrantSaturation = 0;
        float darkSaturation = 0;
        for (int y = 0; y < height; y += step) {
            for (int x = 0; x < width; x += step) {
                final int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                final int rgb = pixel | 0xFF000000;
                ColorUtils.colorToHSL(rgb, hsl);
                if (hsl[1] < MIN_SATURATION) {
                    continue;
                }
                if (hsl[2] >= 0.3f && hsl[2] <= 0.7f && hsl[1] > vibrantSaturation) {
                    vibrantSaturation = hsl[1];
                    vibrant = new Swatch(rgb);
                } else if (hsl[2] > 0.05f && hsl[2] < 0.3f && hsl[1] > darkSaturation) {
                    darkSaturation = hsl[1];
                    darkVibrant = new Swatch(rgb);
                }
            }
        }
        return new Palette(vibrant, darkVibrant);
    }

    public Swatch getVibrantSwatch() {
        return vibrantSwatch;
    }

    public int getDarkVibrantColor(int defaultColor) {
        return darkVibrantSwatch != null ? darkVibrantSwatch.getRgb() : defaultColor;
    }

    public static final class Swatch {

        private final int rgb;

        Swatch(int rgb) {
            this.rgb = rgb;
        }

        public int getRgb() {
            return rgb;
        }

        /**
         * Gives opaque white or black here. The support library gives white or black with the
         * lowest alpha that still meets its minimum contrast.
         */
        public int getTitleTextColor() {
            return ColorUtils.calculateContrast(Color.WHITE, rgb) >= ColorUtils.calculateContrast(Color.BLACK, rgb)
                    ? Color.WHITE : Color.BLACK;
        }
    }
}

/*
 * Chains rotations and resizes on one Bitmap. Each step replaces the held bitmap with its result
 * and recycles the previous one. Callers apply steps in any order and then call get. The bitmap
 * passed to the constructor is recycled by the first step.
 */
package de.lanvivex.job4u.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.media.ExifInterface;

public final class BitmapTransform {

  private Bitmap bitmap;

  public BitmapTransform(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public BitmapTransform rotatedWithExif(ExifInterface exif) {
    // A missing orientation tag counts as normal. Mirrored and transposed orientations fall to
    // default and are returned unchanged.
    switch (exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL)) {

      case ExifInterface.ORIENTATION_ROTATE_90:
        return rotatedWithDegrees(90);
      case ExifInterface.ORIENTATION_ROTATE_180:
        return rotatedWithDegrees(180);
      case ExifInterface.ORIENTATION_ROTATE_270:
        return rotatedWithDegrees(270);

      default:
        return this;
    }
  }

  public BitmapTransform rotatedWithDegrees(int degrees) {
    Matrix matrix = new Matrix();
    matrix.postRotate(degrees);

    Bitmap newBitmap =
        Bitmap.createBitmap(
            bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    bitmap.recycle();
    bitmap = newBitmap;

    return this;
  }

  public BitmapTransform resized(int maxLength) {
    // Fits the longer side to maxLength and keeps the aspect ratio. For example, 400x200 with
    // maxLength 100 gives ratio 2, width 100 and height 50. Square images take the else branch.
    float ratio = ((float) bitmap.getWidth()) / bitmap.getHeight();
    int width;
    int height;

    if (ratio > 1.0f) {
      width = maxLength;
      height = (int) (width / ratio);

    } else {
      height = maxLength;
      width = (int) (height * ratio);
    }

    Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
    bitmap.recycle();
    bitmap = newBitmap;

    return this;
  }

  public Bitmap get() {
    return bitmap;
  }
}

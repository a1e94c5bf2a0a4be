/*
 * Stand-in for MuPDF's AndroidDrawDevice (com.artifex.mupdf.fitz.android), which the registry does
 * not serve. It draws each page as a plain white bitmap of the page's size under the given matrix.
 */
package com.artifex.mupdf.fitz.android;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Rect;

public final class AndroidDrawDevice {

    private AndroidDrawDevice() {
    }

    /**
     * Scales the page so that its width becomes the given number of pixels.
     */
    public static Matrix fitPageWidth(Page page, int width) {
        final Rect bounds = page.getBounds();
        final float scale = width / (bounds.x1 - bounds.x0);
        return new Matrix(scale, 0, 0, scale, 0, 0);
    }

    public static Bitmap drawPage(Page page, Matrix ctm) {
        final Rect bounds = page.getBounds().transform(ctm);
        final Bitmap bitmap = Bitmap.createBitmap(
                Math.round(bounds.x1 - bounds.x0), Math.round(bounds.y1 - bounds.y0), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        return bitmap;
    }
}

/*
 * Stand-in for MuPDF's Rect (com.artifex.mupdf.fitz): an axis-aligned rectangle.
 */
package com.artifex.mupdf.fitz;

public final class Rect {

    public float x0;
    public float y0;
    public float x1;
    public float y1;

    public Rect(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    public boolean contains(float x, float y) {
        return x >= x0 && x < x1 && y >= y0 && y < y1;
    }

    /**
     * Replaces this rectangle by the bounding box of its transformed corners.
     */
    public Rect transform(Matrix m) {
        final float[] xs = {x0, x1, x0, x1};
        final float[] ys = {y0, y0, y1, y1};
        x0 = y0 = Float.MAX_VALUE;
        x1 = y1 = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            final float x = xs[i] * m.a + ys[i] * m.c + m.e;
            final float y = xs[i] * m.b + ys[i] * m.d + m.f;
            x0 = Math.min(x0, x);
            y0 = Math.min(y0, y);
            x1 = Math.max(x1, x);
            y1 = Math.max(y1, y);
        }
        return this;
    }
}

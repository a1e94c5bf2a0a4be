/*
 * Displays one page bitmap that can be pinch-zoomed and dragged, and maps taps back to the page's
 * links. Drawing and hit-testing both depend on three shared values: scale, and offsetX/offsetY,
 * which give the scroll position in on-screen pixels of the scaled bitmap. The gesture callbacks,
 * performZoom and updateBitmap all change these values and then call clampOffsets, so scrolling
 * never goes past the scaled bitmap's edges. A tap undoes the scroll and the scale to find the
 * page point, tests that point against the link bounds, and then reports to the listener.
 */
package com.bravenix.mupdf;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.artifex.mupdf.fitz.Link;

/**
 * Shows one rendered page bitmap, scaled from its own size (1) up to MAX_SCALE by pinching or
 * performZoom, and scrolled by dragging. Reports its size, every scale change and every tap, with
 * the link under the tap if any; a tap also counts as a click of the view.
 */
public class PdfView extends View {

    /**
     * Scales are clamped to this range by clampScale, so 1 shows the bitmap at its pixel size and
     * 4 is the deepest zoom.
     */
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;
    private static final long ZOOM_DURATION_MS = 250;

    /**
     * Bitmap filtering smooths the bitmap when the canvas scales it up.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    private Listener listener;
    private Bitmap bitmap;
    /**
     * The bounds are in bitmap pixels, so onTap converts a touch point into that space before
     * testing.
     */
    private Link[] links;
    private float scale = MIN_SCALE;
    /**
     * Both offsets stay between 0 and the limits that clampOffsets derives from the bitmap size,
     * the scale and the view size.
     */
    private float offsetX;
    private float offsetY;
    /**
     * A running zoom animation is cancelled before any new zoom or page change, so two scale
     * sources never overwrite each other.
     */
    private ValueAnimator zoomAnimator;

    public PdfView(Context context) {
        this(context, null);
    }

    public PdfView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PdfView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Drags move the offsets, and confirmed single taps, which exclude the first tap of a
        // double tap, go to link hit-testing.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                moveBy(distanceX, distanceY);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so it is applied
                // to the current scale, e.g. 2 × 1.1 = 2.2, around the fingers' midpoint.
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setActionListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Multiplies the scale by the factor around the view's centre, e.g. 0.5f halves it.
     */
    public void performZoom(float factor, boolean animate) {
        // The target is clamped once here, e.g. factor 2 at scale 3 gives 4 rather than 6.
        final float target = clampScale(scale * factor);
        // The centre is captured now, so an animated zoom keeps the same focus even if the view
        // resizes during it.
        final float focusX = getWidth() / 2f;
        final float focusY = getHeight() / 2f;
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        if (animate) {
            // The animation starts from the current scale, and each frame goes through zoomTo, so
            // the offsets follow the focus all the way.
            zoomAnimator = ValueAnimator.ofFloat(scale, target).setDuration(ZOOM_DURATION_MS);
            zoomAnimator.addUpdateListener(a -> zoomTo((float) a.getAnimatedValue(), focusX, focusY));
            zoomAnimator.start();
        } else {
            zoomTo(target, focusX, focusY);
        }
    }

    public void resetBitmap() {
        bitmap = null;
        links = null;
        invalidate();
    }

    /**
     * Shows a new page at scale 1: at its top, or at its bottom when going back from the next
     * page. Link bounds are in the bitmap's pixels.
     */
    public void updateBitmap(Bitmap bitmap, boolean wentBack, @Nullable Link[] links) {
        // Cancelling first stops an old animation from rescaling the new page.
        if (zoomAnimator != null) {
            zoomAnimator.cancel();
        }
        this.bitmap = bitmap;
        this.links = links;
        scale = MIN_SCALE;
        offsetX = 0;
        // Float.MAX_VALUE is clamped down to the largest vertical offset, which shows the bottom
        // edge of the page.
        offsetY = wentBack ? Float.MAX_VALUE : 0;
        clampOffsets();
        invalidate();
        if (listener != null) {
            listener.onPdfViewScaled(scale, 0, MAX_SCALE);
        }
    }

    /**
     * The largest allowed offsets depend on the view size, so they are clamped again after a
     * resize; the listener hears only non-empty sizes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampOffsets();
        if (listener != null && w > 0 && h > 0) {
            listener.onPdfViewChanged(w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        // Translating before scaling puts offsets in screen pixels, so bitmap pixel (x, y) lands
        // at (x·scale − offsetX, y·scale − offsetY).
        canvas.translate(-offsetX, -offsetY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
    }

    private void onTap(float x, float y) {
        PdfLink tapped = null;
        if (links != null) {
            // This inverts onDraw's mapping, e.g. a tap at x 100 with offsetX 300 and scale 2 hits
            // bitmap x 200.
            final float pageX = (x + offsetX) / scale;
            final float pageY = (y + offsetY) / scale;
            // The first link whose bounds contain the point wins, and a link without a URI still
            // yields a PdfLink with a null uri.
            for (Link link : links) {
                if (link.bounds.contains(pageX, pageY)) {
                    tapped = new PdfLink(link.uri != null ? Uri.parse(link.uri) : null);
                    break;
                }
            }
        }
        // The listener is told about every tap, with a null link when nothing was hit, and
        // performClick then fires the view's normal click handling.
        if (listener != null) {
            listener.onPdfViewClicked(this, tapped);
        }
        performClick();
    }

    private void moveBy(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        clampOffsets();
        invalidate();
    }

    /**
     * Keeps the point under the focus in place while the scale changes.
     */
    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = clampScale(newScale);
        final float ratio = newScale / scale;
        // Worked example: at scale 1 with offset 0, zooming to 2 around x 400 gives ratio 2 and
        // offset 400·2 − 400 = 400, so bitmap x 400 stays at screen x 400.
        offsetX = (offsetX + focusX) * ratio - focusX;
        offsetY = (offsetY + focusY) * ratio - focusY;
        scale = newScale;
        clampOffsets();
        invalidate();
        if (listener != null) {
            listener.onPdfViewScaled(scale, focusX, MAX_SCALE);
        }
    }

    private static float clampScale(float value) {
        return Math.max(MIN_SCALE, Math.min(MAX_SCALE, value));
    }

    private void clampOffsets() {
        // For example, a 1000 px wide bitmap at scale 2 in an 800 px view allows offsets up to
        // 1200; when the scaled bitmap is smaller than the view, or there is no bitmap, the limit
        // is 0.
        final float maxX = bitmap == null ? 0 : Math.max(0, bitmap.getWidth() * scale - getWidth());
        final float maxY = bitmap == null ? 0 : Math.max(0, bitmap.getHeight() * scale - getHeight());
        offsetX = Math.max(0, Math.min(maxX, offsetX));
        offsetY = Math.max(0, Math.min(maxY, offsetY));
    }

    public interface Listener {
        void onPdfViewClicked(PdfView view, @Nullable PdfLink link);

        void onPdfViewChanged(int width, int height);

        void onPdfViewScaled(float scale, float focusX, float maxScale);
    }
}

/*
 * Stand-in for PicassoPalette (com.github.florent37.picassopalette), which the registry does not
 * serve. Given as the Picasso Callback of a load into the ImageView: on success it computes the
 * Palette of the bitmap Picasso put there and hands it to the callback.
 */
package com.github.florent37.picassopalette;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

public class PicassoPalette implements Callback {

    private final ImageView imageView;
    private CallBack callBack;

    private PicassoPalette(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * The url is the one loaded into the ImageView; the bitmap is read back from the view.
     */
    public static PicassoPalette with(String url, ImageView imageView) {
        return new PicassoPalette(imageView);
    }

    public PicassoPalette intoCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public void onSuccess() {
        final Drawable drawable = imageView.getDrawable();
        if (callBack != null && drawable instanceof BitmapDrawable) {
            callBack.onPaletteLoaded(Palette.generate(((BitmapDrawable) drawable).getBitmap()));
        }
    }

    @Override
    public void onError() {
    }

    public interface CallBack {
        void onPaletteLoaded(Palette palette);
    }
}

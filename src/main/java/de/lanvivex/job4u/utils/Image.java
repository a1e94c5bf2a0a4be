/*
 * Builds and runs a Picasso image request for an ImageView through a fluent builder. A caller gets
 * a Load from load(), picks a source with a target overload, optionally adds success and error
 * handlers, a fallback drawable, a ProgressBar and palette extraction via PaletteLoad, then calls
 * into(). into() turns these settings into one RequestCreator and a single Callback, records the
 * source in the view's tags, and either lets Picasso fill the view or routes the result through a
 * Target that drives the ProgressBar. PaletteLoad writes straight into its parent Load's fields,
 * so both share one configuration.
 */
package de.lanvivex.job4u.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Function;
import com.github.florent37.picassopalette.PicassoPalette;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import de.lanvivex.job4u.R;

import java.util.ArrayList;
import java.util.List;

public final class Image {

    /**
     * Values stored under the picasso_type view tag by into() to mark which kind of source the
     * view was last given.
     */
    public static final String TYPE_URL = "url";
    public static final String TYPE_URI = "uri";
    public static final String TYPE_DRAWABLE = "drw";

    private Image() {
        throw new AssertionError();
    }

    public static Load load() {
        return new Load();
    }

    /**
     * Forwards each Picasso result to every wrapped callback in list order, so into() can hand
     * Picasso a single Callback.
     */
    private static final class CompositeCallback implements Callback {

        private final List<Callback> callbacks;

        CompositeCallback(List<Callback> callbacks) {
            this.callbacks = callbacks;
        }

        @Override
        public void onSuccess() {
            for (Callback callback : callbacks) {
                callback.onSuccess();
            }
        }

        @Override
        public void onError() {
            for (Callback callback : callbacks) {
                callback.onError();
            }
        }
    }

    /**
     * Mutable request settings; each setter returns this so calls chain, and calling a setter
     * again replaces the earlier value.
     */
    public static final class Load {

        Runnable onSuccess;

        Consumer<Throwable> onError;

        Consumer<Palette> paletteConsumer;

        ProgressBar progressBar;

        /**
         * Zero means no fallback; into() only uses values above zero, and the same rule applies to
         * targetResource.
         */
        private int fallbackResource;

        private String targetUrl;

        private Uri targetUri;

        private int targetResource;

        Function<PicassoPalette, PicassoPalette> paletteConfig;

        Load() {
        }

        public Load target(String url) {
            this.targetUrl = url;
            return this;
        }

        public Load target(Uri uri) {
            this.targetUri = uri;
            return this;
        }

        /**
         * An empty Optional stores null, which leaves the URL unset so a Uri or drawable target
         * can still be used.
         */
        public Load target(Optional<String> url) {
            return target(url.orElse(null));
        }

        public Load target(@DrawableRes int drawableId) {
            this.targetResource = drawableId;
            return this;
        }

        public Load onSuccess(Runnable onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        public Load onError(Consumer<Throwable> onError) {
            this.onError = onError;
            return this;
        }

        public PaletteLoad extractPalette() {
            return new PaletteLoad(this);
        }

        public Load progress(ProgressBar progressBar) {
            this.progressBar = progressBar;
            return this;
        }

        public Load fallback(@DrawableRes int resourceId) {
            this.fallbackResource = resourceId;
            return this;
        }

        /**
         * Sources are checked in the order URL, Uri, drawable, so when several are set only the
         * first one present is loaded.
         */
        public void into(ImageView imageView) {
            Picasso picasso;

            // With an error handler, a separate Picasso instance is built whose listener passes
            // each load exception to it; otherwise the default shared instance is used.
            if (onError != null) {
                picasso = new Picasso.Builder(imageView.getContext())
                        .listener((picasso1, uri, e) -> {
                            onError.accept(e);
                        })
                        .build();
            } else {
                picasso = Picasso.with(imageView.getContext());
            }

            RequestCreator requestCreator;

            if (targetUrl != null) {
                imageView.setTag(R.id.picasso_type, TYPE_URL);
                imageView.setTag(R.id.picasso_uri, targetUrl);
                requestCreator = picasso.load(targetUrl);
            } else if (targetUri != null) {
                imageView.setTag(R.id.picasso_type, TYPE_URI);
                imageView.setTag(R.id.picasso_uri, targetUri);
                requestCreator = picasso.load(targetUri);
            } else if (targetResource > 0) {
                imageView.setTag(R.id.picasso_type, TYPE_DRAWABLE);
                imageView.setTag(R.id.picasso_uri, targetResource);
                requestCreator = picasso.load(targetResource);
            } else {
                // With no source, the tags are cleared and the method returns without starting a
                // request or changing the image, so no handler runs.
                imageView.setTag(R.id.picasso_type, null);
                imageView.setTag(R.id.picasso_uri, null);
                return;
            }

            // The fallback becomes Picasso's error image, shown when loading fails.
            if (fallbackResource > 0) {
                requestCreator = requestCreator.error(fallbackResource);
            }

            final List<Callback> callbacks = new ArrayList<>(3);

            // Palette extraction is wired only for URL sources; Uri and drawable loads ignore the
            // palette settings.
            if (targetUrl != null) {
                if (paletteConfig != null) {
                    callbacks.add(paletteConfig.apply(PicassoPalette.with(targetUrl, imageView)));
                }

                if (paletteConsumer != null) {
                    callbacks.add(PicassoPalette.with(targetUrl, imageView).intoCallBack(paletteConsumer::accept));
                }
            }

            if (onSuccess != null) {
                // EmptyCallback supplies a no-op onError, so the success handler runs only when
                // loading succeeds.
                callbacks.add(new Callback.EmptyCallback() {
                    @Override
                    public void onSuccess() {
                        Load.this.onSuccess.run();
                    }
                });
            }

            final Callback callback = reduceCallbacks(callbacks);

            if (progressBar != null) {
                loadUsingProgressBar(imageView, requestCreator, callback);
            } else {
                requestCreator.into(imageView, callback);
            }
        }

        /**
         * None gives null, so Picasso gets no callback; one is passed as is; more are wrapped.
         * Example: a palette config plus onSuccess gives two entries, so a CompositeCallback runs
         * the palette callback first, then the success handler.
         */
        private Callback reduceCallbacks(List<Callback> callbacks) {
            final Callback callback;

            switch (callbacks.size()) {
                case 0:
                    callback = null;
                    break;
                case 1:
                    callback = callbacks.get(0);
                    break;
                default:
                    callback = new CompositeCallback(callbacks);
                    break;
            }
            return callback;
        }

        /**
         * Loads into a Target rather than the view so the ProgressBar shows while the request is
         * prepared and hides once a bitmap or error drawable arrives; the view is then set by hand
         * and the target tag cleared.
         */
        private void loadUsingProgressBar(ImageView imageView, RequestCreator requestCreator, Callback callback) {
            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                    imageView.setTag(R.id.picasso_target, null);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageDrawable(errorDrawable);
                    imageView.setTag(R.id.picasso_target, null);
                    if (callback != null) {
                        callback.onError();
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            };

            requestCreator.into(target);
            // keep a strong reference to the target while the request is running
            imageView.setTag(R.id.picasso_target, target);
        }

        /**
         * Fluent sub-builder for palette options; its setters write into the owning Load, and
         * and() returns to it.
         */
        public static final class PaletteLoad {

            private final Load load;

            PaletteLoad(Load load) {
                this.load = load;
            }

            public PaletteLoad useConfig(Function<PicassoPalette, PicassoPalette> paletteConfig) {
                load.paletteConfig = paletteConfig;
                return this;
            }

            public PaletteLoad useCallback(Consumer<Palette> paletteConsumer) {
                load.paletteConsumer = paletteConsumer;
                return this;
            }

            public Load and() {
                return load;
            }
        }
    }
}

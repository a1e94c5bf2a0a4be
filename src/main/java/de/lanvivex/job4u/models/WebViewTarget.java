/*
 * Value holding a title plus either inline HTML or a URL, with nullable colour and scroll values;
 * each factory fills only one content source.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;

public abstract class WebViewTarget implements Parcelable {

    public static WebViewTarget create(String title, String html) {
        // HTML-only target: colour, url and scroll stay null.
        return new AutoValue_WebViewTarget(title, null, null, null, html);
    }

    public static WebViewTarget createWithUrl(String title, Integer color, String url) {
        return new AutoValue_WebViewTarget(title, color, url, null, null);
    }

    public static WebViewTarget createWithUrl(String title, String url) {
        // Same as the colour variant, with colour left null; none of the three factories sets
        // scroll.
        return new AutoValue_WebViewTarget(title, null, url, null, null);
    }

    public abstract String title();
    public abstract Integer color();
    public abstract String url();
    public abstract Integer scroll();
    public abstract String html();
}

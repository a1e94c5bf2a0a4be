/*
 * Holds an immutable offer that can travel in a Parcel: create builds it from plain arguments and
 * turns a null image URL or web view target into an empty Optional, and CHRONOLOGICALLY sorts
 * offers by id.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.google.auto.value.AutoValue;

import java.util.Comparator;

@AutoValue
public abstract class Offer implements Parcelable {

    /**
     * Compares only the id, in ascending order, so an offer with id 3 sorts before one with id 7.
     */
    public static final Comparator<Offer> CHRONOLOGICALLY = ComparatorCompat.comparing(offer -> offer.id());

    public static Offer create(
            long id,
            String name,
            Integer color,
            CharSequence content,
            String imageUrl,
            WebViewTarget webViewTarget) {
        return new AutoValue_Offer(id, name, color, content,
                Optional.ofNullable(imageUrl),
                Optional.ofNullable(webViewTarget));
    }

    public abstract long id();

    public abstract String name();

    public abstract int color();

    public abstract CharSequence content();

    public abstract Optional<String> imageUrl();

    public abstract Optional<WebViewTarget> webViewTarget();

}

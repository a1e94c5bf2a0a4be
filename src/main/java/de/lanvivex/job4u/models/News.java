/*
 * News item value with a required headline and optional subline, description, image URL and link.
 * The first factory wraps nullable strings into Optionals; the second builds a new instance from
 * an existing item's values.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class News implements Parcelable {
    public abstract long id();
    public abstract String headline();
    public abstract Optional<String> subline();
    public abstract Optional<String> description();
    public abstract Optional<String> imageUrl();
    public abstract Optional<String> url();

    public static News create(
            long id,
            @NonNull String headline,
            @Nullable String subline,
            @Nullable String description,
            @Nullable String imageUrl,
            @Nullable String url
    ) {
        return new AutoValue_News(
                id,
                headline,
                Optional.ofNullable(subline),
                Optional.ofNullable(description),
                Optional.ofNullable(imageUrl),
                Optional.ofNullable(url)
        );
    }

    /**
     * Passes the source's Optional values through as they are instead of wrapping them again.
     */
    public static News create(News news) {
        return new AutoValue_News(
                news.id(),
                news.headline(),
                news.subline(),
                news.description(),
                news.imageUrl(),
                news.url()
        );
    }
}

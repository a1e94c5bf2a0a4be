/*
 * Plan value holding an id plus optional layer and SVG text.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;

import com.annimon.stream.Optional;

public abstract class Plan implements Parcelable {

    public static Plan create(long id, String svg, String layer) {
        // Parameters arrive svg first but are passed layer first; null arguments become empty
        // Optionals.
        return new AutoValue_Plan(id, Optional.ofNullable(layer), Optional.ofNullable(svg));
    }

    public abstract long id();
    public abstract Optional<String> layer();
    public abstract Optional<String> svg();
}

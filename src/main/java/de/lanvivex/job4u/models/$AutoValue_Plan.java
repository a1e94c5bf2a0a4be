/*
 * Holds an immutable plan record: a numeric id plus Optional layer and svg strings, both of which
 * must be non-null Optional objects. equals and hashCode use all three fields, and a parcelable
 * subclass completes the class.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;

abstract class $AutoValue_Plan extends Plan {

  private final long id;
  private final Optional<String> layer;
  private final Optional<String> svg;

  $AutoValue_Plan(
      long id,
      Optional<String> layer,
      Optional<String> svg) {
    this.id = id;
    if (layer == null) {
      throw new NullPointerException("Null layer");
    }
    this.layer = layer;
    if (svg == null) {
      throw new NullPointerException("Null svg");
    }
    this.svg = svg;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public Optional<String> layer() {
    return layer;
  }

  @Override
  public Optional<String> svg() {
    return svg;
  }

  @Override
  public String toString() {
    return "Plan{"
        + "id=" + id + ", "
        + "layer=" + layer + ", "
        + "svg=" + svg
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares with any Plan through its accessors, in id, layer, svg order, stopping at the first
    // mismatch.
    if (o instanceof Plan) {
      Plan that = (Plan) o;
      return (this.id == that.id())
           && (this.layer.equals(that.layer()))
           && (this.svg.equals(that.svg()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // For id 3 the high half is 0, so h becomes 1000003 ^ 3 = 1000000.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= layer.hashCode();
    h *= 1000003;
    h ^= svg.hashCode();
    return h;
  }

}

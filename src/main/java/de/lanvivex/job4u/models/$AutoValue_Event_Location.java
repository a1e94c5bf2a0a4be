/*
 * Holds a place's name, an optional second line, and optional latitude and longitude as
 * OptionalDouble values. Nothing is null-checked on construction, so every field may be null.
 * equals, hashCode and toString therefore guard all four fields: a null field equals only a null
 * field on the other side and hashes as 0.
 */
package de.lanvivex.job4u.models;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalDouble;

abstract class $AutoValue_Event_Location extends Event.Location {
  private final String locationName;
  private final Optional<String> locationSubline;
  /**
   * An empty OptionalDouble and one holding 0.0 are different values here, so a missing coordinate
   * never compares equal to a real coordinate of zero.
   */
  private final OptionalDouble lat;
  private final OptionalDouble lng;

  $AutoValue_Event_Location(
      String locationName,
      Optional<String> locationSubline,
      OptionalDouble lat,
      OptionalDouble lng) {
    this.locationName = locationName;
    this.locationSubline = locationSubline;
    this.lat = lat;
    this.lng = lng;
  }

  @Override
  public String locationName() {
    return locationName;
  }

  @Override
  public Optional<String> locationSubline() {
    return locationSubline;
  }

  @Override
  public OptionalDouble lat() {
    return lat;
  }

  @Override
  public OptionalDouble lng() {
    return lng;
  }

  @Override
  public String toString() {
    return "Location{"
        + "locationName=" + locationName + ", "
        + "locationSubline=" + locationSubline + ", "
        + "lat=" + lat + ", "
        + "lng=" + lng
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event.Location) {
      Event.Location that = (Event.Location) o;
      // Because this side may hold null, the null branch checks only the other side's accessor and
      // never calls a method on the missing field.
      return ((this.locationName == null) ? (that.locationName() == null) : this.locationName.equals(that.locationName()))
           && ((this.locationSubline == null) ? (that.locationSubline() == null) : this.locationSubline.equals(that.locationSubline()))
           && ((this.lat == null) ? (that.lat() == null) : this.lat.equals(that.lat()))
           && ((this.lng == null) ? (that.lng() == null) : this.lng.equals(that.lng()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (locationName == null) ? 0 : locationName.hashCode();
    h *= 1000003;
    h ^= (locationSubline == null) ? 0 : locationSubline.hashCode();
    h *= 1000003;
    h ^= (lat == null) ? 0 : lat.hashCode();
    h *= 1000003;
    h ^= (lng == null) ? 0 : lng.hashCode();
    return h;
  }

}

/*
 * Makes an event location parcelable. A name, an Optional subline, and lat and lng as
 * OptionalDouble go unchanged to the superclass.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalDouble;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Event_Location extends $AutoValue_Event_Location {

  public static final Parcelable.Creator<AutoValue_Event_Location> CREATOR =
      PaperParcelAutoValue_Event_Location.CREATOR;

  AutoValue_Event_Location(
      String locationName,
      Optional<String> locationSubline,
      OptionalDouble lat,
      OptionalDouble lng) {
    super(
        locationName,
        locationSubline,
        lat,
        lng);
  }

  /**
   * Serialization is handed entirely to PaperParcelAutoValue_Event_Location, so the field order
   * within the parcel is decided there.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Event_Location.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Makes an event parcelable. All ten constructor arguments, from id through the plan list, are
 * forwarded unchanged to the superclass, and writeToParcel is routed to
 * PaperParcelAutoValue_Event.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import java.util.List;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Event extends $AutoValue_Event {

  public static final Parcelable.Creator<AutoValue_Event> CREATOR = PaperParcelAutoValue_Event.CREATOR;

  AutoValue_Event(
      long id,
      String name,
      int color,
      Optional<CharSequence> content,
      Optional<String> imageUrl,
      String url,
      Event.Dates dates,
      EventType type,
      Event.Location location,
      List<Event.Plan> plans) {
    // Argument order must match the superclass constructor. Swapping two arguments of the same
    // type, such as name and url, would still compile.
    super(
        id,
        name,
        color,
        content,
        imageUrl,
        url,
        dates,
        type,
        location,
        plans);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Event.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Forwards its two constructor arguments unchanged to the superclass and delegates writing to
 * PaperParcelAutoValue_Event_Plan. The static CREATOR from that same class is what Android uses to
 * read instances back.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import paperparcel.PaperParcel;

/**
 * Parcelable form of Event.Plan; only a url and an optional title are carried.
 */
@PaperParcel
final class AutoValue_Event_Plan extends $AutoValue_Event_Plan {

  public static final Parcelable.Creator<AutoValue_Event_Plan> CREATOR = PaperParcelAutoValue_Event_Plan.CREATOR;

  AutoValue_Event_Plan(
      String url,
      Optional<String> title) {
    super(
        url,
        title);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Event_Plan.writeToParcel(this, dest, flags);
  }

  /**
   * Returning 0 means no file descriptors are inside the parcel.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Makes an event's dates parcelable. Optional start and end days and times, plus Optional starts
 * and ends strings, go unchanged to the superclass. Writing is delegated to
 * PaperParcelAutoValue_Event_Dates.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Event_Dates extends $AutoValue_Event_Dates {

  public static final Parcelable.Creator<AutoValue_Event_Dates> CREATOR = PaperParcelAutoValue_Event_Dates.CREATOR;

  AutoValue_Event_Dates(
      Optional<LocalDate> fromDay,
      Optional<LocalDate> untilDay,
      Optional<LocalTime> fromTime,
      Optional<LocalTime> untilTime,
      Optional<String> starts,
      Optional<String> ends) {
    super(
        fromDay,
        untilDay,
        fromTime,
        untilTime,
        starts,
        ends);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Event_Dates.writeToParcel(this, dest, flags);
  }

  /**
   * Returning 0 means the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}

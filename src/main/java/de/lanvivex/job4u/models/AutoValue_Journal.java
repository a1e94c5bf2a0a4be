/*
 * Makes a journal parcelable. The id, selected flag, color, created ZonedDateTime, Optional title
 * and description, and eventId are forwarded to the superclass in that order. Writing is delegated
 * to PaperParcelAutoValue_Journal.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;

import org.threeten.bp.ZonedDateTime;

import paperparcel.PaperParcel;

/**
 * Parcelable form of Journal; color is an OptionalInt, and eventId is a plain long that is
 * always present.
 */
@PaperParcel
final class AutoValue_Journal extends $AutoValue_Journal {

  /**
   * Unparcelling goes through this CREATOR, taken from PaperParcelAutoValue_Journal, so reading
   * and writing are both handled by that one class.
   */
  public static final Parcelable.Creator<AutoValue_Journal> CREATOR = PaperParcelAutoValue_Journal.CREATOR;

  AutoValue_Journal(
      long id,
      boolean selected,
      OptionalInt color,
      ZonedDateTime created,
      Optional<String> title,
      Optional<String> description,
      long eventId) {
    super(
        id,
        selected,
        color,
        created,
        title,
        description,
        eventId);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Journal.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

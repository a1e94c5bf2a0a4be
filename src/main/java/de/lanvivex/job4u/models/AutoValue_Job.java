package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

/**
 * Parcelable form of Job; the constructor just forwards id, name and type to the superclass.
 */
@PaperParcel
final class AutoValue_Job extends $AutoValue_Job {

  public static final Parcelable.Creator<AutoValue_Job> CREATOR = PaperParcelAutoValue_Job.CREATOR;

  AutoValue_Job(
      long id,
      String name,
      Job.Type type) {
    super(
        id,
        name,
        type);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Parcel format is defined by the generated writer.
    PaperParcelAutoValue_Job.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

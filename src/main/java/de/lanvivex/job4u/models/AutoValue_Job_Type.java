/*
 * Makes a job type, an id plus a name, parcelable by forwarding both to the superclass and
 * delegating writing to PaperParcelAutoValue_Job_Type.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Job_Type extends $AutoValue_Job_Type {

  public static final Parcelable.Creator<AutoValue_Job_Type> CREATOR = PaperParcelAutoValue_Job_Type.CREATOR;

  AutoValue_Job_Type(
      long id,
      String name) {
    super(
        id,
        name);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Job_Type.writeToParcel(this, dest, flags);
  }

  /**
   * Returning 0 means no file descriptors are reported.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Makes an exhibitor parcelable. Its id, Company, list of jobs and Optional<Boolean>
 * showInPlanOnly go unchanged to the superclass, and writing goes through
 * PaperParcelAutoValue_Exhibitor.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import java.util.List;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Exhibitor extends $AutoValue_Exhibitor {

  public static final Parcelable.Creator<AutoValue_Exhibitor> CREATOR = PaperParcelAutoValue_Exhibitor.CREATOR;

  AutoValue_Exhibitor(
      long id,
      Company company,
      List<Job> jobs,
      Optional<Boolean> showInPlanOnly) {
    super(
        id,
        company,
        jobs,
        showInPlanOnly);
  }

  /**
   * The flags value is passed through to the delegate unchanged.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Exhibitor.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

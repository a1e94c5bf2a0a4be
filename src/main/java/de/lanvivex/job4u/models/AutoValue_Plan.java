/*
 * Makes a plan parcelable by forwarding id, layer and svg to the superclass, which null-checks
 * both Optionals. writeToParcel is routed to PaperParcelAutoValue_Plan.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Plan extends $AutoValue_Plan {

  public static final Parcelable.Creator<AutoValue_Plan> CREATOR = PaperParcelAutoValue_Plan.CREATOR;

  AutoValue_Plan(
      long id,
      Optional<String> layer,
      Optional<String> svg) {
    super(
        id,
        layer,
        svg);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Plan.writeToParcel(this, dest, flags);
  }

  /**
   * Returning 0 means the parcel holds no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }
}

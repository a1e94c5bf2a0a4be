package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import paperparcel.PaperParcel;

/**
 * Parcelable form of Company; all field storage and checks live in the superclass, parceling is
 * delegated to generated PaperParcel code.
 */
@PaperParcel
final class AutoValue_Company extends $AutoValue_Company {

  /**
   * Android looks up this static CREATOR field by name when unparceling, so it must stay public
   * static final.
   */
  public static final Parcelable.Creator<AutoValue_Company> CREATOR = PaperParcelAutoValue_Company.CREATOR;

  AutoValue_Company(
      Optional<String> phone,
      Optional<String> facebook,
      Optional<String> google,
      Optional<String> twitter,
      Optional<String> linkedIn,
      Optional<String> xing,
      Optional<String> image,
      Optional<String> stand,
      Optional<String> imprint,
      Optional<String> video,
      Optional<String> presentation) {
    super(
        phone,
        facebook,
        google,
        twitter,
        linkedIn,
        xing,
        image,
        stand,
        imprint,
        video,
        presentation);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Company.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are reported.
    return 0;
  }
}

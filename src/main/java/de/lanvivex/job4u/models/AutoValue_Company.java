/*
 * Makes a company record parcelable. The constructor passes eleven Optional string fields to the
 * superclass in the same order. Parcel writing is delegated to PaperParcelAutoValue_Company, whose
 * CREATOR rebuilds instances.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Company extends $AutoValue_Company {

  /**
   * Android looks up a public static field named CREATOR when unparcelling, so it must keep this
   * name and stay static.
   */
  public static final Parcelable.Creator<AutoValue_Company> CREATOR = PaperParcelAutoValue_Company.CREATOR;

  AutoValue_Company(
      Optional<String> name,
      Optional<String> street,
      Optional<String> number,
      Optional<String> postalCode,
      Optional<String> city,
      Optional<String> phone,
      Optional<String> website,
      Optional<String> email,
      Optional<String> contact,
      Optional<String> logo,
      Optional<String> chatportalUrl) {
    super(
        name,
        street,
        number,
        postalCode,
        city,
        phone,
        website,
        email,
        contact,
        logo,
        chatportalUrl);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Company.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

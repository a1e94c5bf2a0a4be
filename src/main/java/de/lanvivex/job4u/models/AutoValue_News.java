/*
 * Makes a news item parcelable by passing all six constructor arguments to the superclass, which
 * null-checks every reference. writeToParcel is delegated to PaperParcelAutoValue_News.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_News extends $AutoValue_News {

  /**
   * Android finds this static CREATOR by name to rebuild instances from a Parcel.
   */
  public static final Parcelable.Creator<AutoValue_News> CREATOR = PaperParcelAutoValue_News.CREATOR;

  AutoValue_News(
      long id,
      String headline,
      Optional<String> subline,
      Optional<String> description,
      Optional<String> imageUrl,
      Optional<String> url) {
    super(id, headline, subline, description, imageUrl, url);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_News.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

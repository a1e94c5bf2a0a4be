/*
 * Makes an offer parcelable. The six arguments go unchanged to the superclass, which rejects a
 * null name, content, imageUrl or webViewTarget. Writing is delegated to
 * PaperParcelAutoValue_Offer.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_Offer extends $AutoValue_Offer {

  public static final Parcelable.Creator<AutoValue_Offer> CREATOR = PaperParcelAutoValue_Offer.CREATOR;

  AutoValue_Offer(
      long id,
      String name,
      int color,
      CharSequence content,
      Optional<String> imageUrl,
      Optional<WebViewTarget> webViewTarget) {
    // A WebViewTarget inside the Optional may itself have null fields, since that class checks
    // none of them.
    super(
        id,
        name,
        color,
        content,
        imageUrl,
        webViewTarget);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_Offer.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }
}

/*
 * Concrete Parcelable form of WebViewTarget: it passes its five values to the superclass and hands
 * writing and the shared CREATOR to PaperParcelAutoValue_WebViewTarget.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.PaperParcel;

@PaperParcel
final class AutoValue_WebViewTarget extends $AutoValue_WebViewTarget {

  public static final Parcelable.Creator<AutoValue_WebViewTarget> CREATOR = PaperParcelAutoValue_WebViewTarget.CREATOR;

  AutoValue_WebViewTarget(String title, Integer color, String url, Integer scroll, String html) {
    super(title, color, url, scroll, html);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PaperParcelAutoValue_WebViewTarget.writeToParcel(this, dest, flags);
  }

  @Override
  public int describeContents() {
    // Reports no special parcel contents such as file descriptors.
    return 0;
  }
}

/*
 * Parcels an AutoValue_WebViewTarget and rebuilds it through CREATOR. Title, url and html go
 * through the string adapter. Color and scroll are boxed Integers, written through the nullable
 * helper with the integer adapter. Both methods follow the order title, color, url, scroll, html.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import static paperparcel.internal.StaticAdapters.INTEGER_ADAPTER;
import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;
import static paperparcel.internal.Utils.readNullable;
import static paperparcel.internal.Utils.writeNullable;

final class PaperParcelAutoValue_WebViewTarget {

  static void writeToParcel(AutoValue_WebViewTarget $this, Parcel dest, int flags) {
    STRING_ADAPTER.writeToParcel($this.title(), dest, flags);
    // Color and scroll are Integer objects and may be null, since the factory methods in
    // WebViewTarget pass null for them.
    writeNullable($this.color(), dest, flags, INTEGER_ADAPTER);
    STRING_ADAPTER.writeToParcel($this.url(), dest, flags);
    writeNullable($this.scroll(), dest, flags, INTEGER_ADAPTER);
    STRING_ADAPTER.writeToParcel($this.html(), dest, flags);
  }

  static final Parcelable.Creator<AutoValue_WebViewTarget> CREATOR
      = new Parcelable.Creator<AutoValue_WebViewTarget>() {
    @Override
    public AutoValue_WebViewTarget createFromParcel(Parcel source) {
      String title = STRING_ADAPTER.readFromParcel(source);
      Integer color = readNullable(source, INTEGER_ADAPTER);
      String url = STRING_ADAPTER.readFromParcel(source);
      Integer scroll = readNullable(source, INTEGER_ADAPTER);
      // html is read last to match its position in writeToParcel.
      String html = STRING_ADAPTER.readFromParcel(source);
      return new AutoValue_WebViewTarget(title, color, url, scroll, html);
    }

    @Override
    public AutoValue_WebViewTarget[] newArray(int size) {
      return new AutoValue_WebViewTarget[size];
    }
  };

  private PaperParcelAutoValue_WebViewTarget() {
  }
}

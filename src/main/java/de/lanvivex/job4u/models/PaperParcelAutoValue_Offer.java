/*
 * Writes an AutoValue_Offer into a Parcel and reads it back through CREATOR. A web view target is
 * nested: a ParcelableAdapter wraps its own Parcelable encoding, and the Optional adapter wraps
 * that in turn, so the optional target travels inside the offer's parcel. Fields travel in one
 * order: id, name, colour, content, image URL, web view target.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;

import static paperparcel.internal.StaticAdapters.CHAR_SEQUENCE_ADAPTER;
import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;
import static paperparcel.internal.Utils.readNullable;
import static paperparcel.internal.Utils.writeNullable;

final class PaperParcelAutoValue_Offer {

  static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER =
      new PaperParcelOptionalAdapter<String>(STRING_ADAPTER);

  /**
   * Lets a WebViewTarget be written as a nested Parcelable inside the offer's parcel.
   */
  static final TypeAdapter<WebViewTarget> WEB_VIEW_TARGET_PARCELABLE_ADAPTER = new ParcelableAdapter<WebViewTarget>(null);

  static final TypeAdapter<Optional<WebViewTarget>> WEB_VIEW_TARGET_PAPER_PARCEL_OPTIONAL_ADAPTER =
      new PaperParcelOptionalAdapter<WebViewTarget>(WEB_VIEW_TARGET_PARCELABLE_ADAPTER);

  static void writeToParcel(AutoValue_Offer $this, Parcel dest, int flags) {
    dest.writeLong($this.id());
    STRING_ADAPTER.writeToParcel($this.name(), dest, flags);
    // The colour is a primitive int here, so it is written as is, with no null handling.
    dest.writeInt($this.color());
    // Content is a CharSequence, so it uses the char-sequence adapter instead of the string one.
    CHAR_SEQUENCE_ADAPTER.writeToParcel($this.content(), dest, flags);
    writeNullable($this.imageUrl(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    writeNullable($this.webViewTarget(), dest, flags, WEB_VIEW_TARGET_PAPER_PARCEL_OPTIONAL_ADAPTER);
  }

  static final Parcelable.Creator<AutoValue_Offer> CREATOR
      = new Parcelable.Creator<AutoValue_Offer>() {
    @Override
    public AutoValue_Offer createFromParcel(Parcel source) {
      long id = source.readLong();
      String name = STRING_ADAPTER.readFromParcel(source);
      int color = source.readInt();
      CharSequence content = CHAR_SEQUENCE_ADAPTER.readFromParcel(source);
      Optional<String> imageUrl = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      // Read last because it was written last.
      Optional<WebViewTarget> webViewTarget = readNullable(source, WEB_VIEW_TARGET_PAPER_PARCEL_OPTIONAL_ADAPTER);
      return new AutoValue_Offer(id, name, color, content, imageUrl, webViewTarget);
    }

    @Override
    public AutoValue_Offer[] newArray(int size) {
      return new AutoValue_Offer[size];
    }
  };

  private PaperParcelAutoValue_Offer() {
  }
}

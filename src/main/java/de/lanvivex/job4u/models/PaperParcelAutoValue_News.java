/*
 * Serializes an AutoValue_News to a Parcel and restores it through CREATOR. The id and headline
 * are written directly. The four optional text fields pass through one shared Optional<String>
 * adapter wrapped in the nullable helpers. The reader consumes fields in exactly the order
 * writeToParcel emits them: id, headline, subline, description, imageUrl, url.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;

import paperparcel.TypeAdapter;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;
import static paperparcel.internal.Utils.readNullable;
import static paperparcel.internal.Utils.writeNullable;

final class PaperParcelAutoValue_News {

  /**
   * One adapter instance serves all four optional strings in both directions.
   */
  static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER =
      new PaperParcelOptionalAdapter<String>(STRING_ADAPTER);

  static void writeToParcel(AutoValue_News $this, Parcel dest, int flags) {
    dest.writeLong($this.id());
    // The headline is a plain String and skips the nullable wrapper used for the fields after it.
    STRING_ADAPTER.writeToParcel($this.headline(), dest, flags);
    writeNullable($this.subline(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    writeNullable($this.description(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    writeNullable($this.imageUrl(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    writeNullable($this.url(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
  }

  static final Parcelable.Creator<AutoValue_News> CREATOR
      = new Parcelable.Creator<AutoValue_News>() {
    @Override
    public AutoValue_News createFromParcel(Parcel source) {
      long id = source.readLong();
      String headline = STRING_ADAPTER.readFromParcel(source);
      // These four optional reads mirror the four writes; reordering them would hand subline's
      // value to another field.
      Optional<String> subline = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      Optional<String> description = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      Optional<String> imageUrl = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      Optional<String> url = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      return new AutoValue_News(id, headline, subline, description, imageUrl, url);
    }

    @Override
    public AutoValue_News[] newArray(int size) {
      return new AutoValue_News[size];
    }
  };

  private PaperParcelAutoValue_News() {
  }
}

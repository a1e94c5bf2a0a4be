/*
 * Flattens an AutoValue_Journal into an Android Parcel and rebuilds it through CREATOR. The static
 * adapters hold the encoders for the optional colour, the creation timestamp and the optional
 * strings. writeToParcel and createFromParcel share them, so both sides encode each field the same
 * way. Both methods walk the seven fields in one fixed order, because a Parcel is read back
 * sequentially.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;
import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalIntAdapter;

import org.threeten.bp.ZonedDateTime;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;
import static paperparcel.internal.Utils.readNullable;
import static paperparcel.internal.Utils.writeNullable;

final class PaperParcelAutoValue_Journal {

  static final TypeAdapter<OptionalInt> PAPER_PARCEL_OPTIONAL_INT_ADAPTER =
      new PaperParcelOptionalIntAdapter();

  /**
   * The timestamp goes through Java serialization rather than a dedicated adapter.
   */
  static final TypeAdapter<ZonedDateTime> ZONED_DATE_TIME_SERIALIZABLE_ADAPTER =
      new SerializableAdapter<ZonedDateTime>();

  static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER =
      new PaperParcelOptionalAdapter<String>(STRING_ADAPTER);

  /**
   * Four of the seven fields go through writeNullable. Only id, selected and eventId are written
   * as bare primitives.
   */
  static void writeToParcel(AutoValue_Journal $this, Parcel dest, int flags) {
    dest.writeLong($this.id());
    // The boolean is stored as an int: true becomes 1 and false becomes 0.
    dest.writeInt($this.selected() ?1:0);
    writeNullable($this.color(), dest, flags, PAPER_PARCEL_OPTIONAL_INT_ADAPTER);
    writeNullable($this.created(), dest, flags, ZONED_DATE_TIME_SERIALIZABLE_ADAPTER);
    writeNullable($this.title(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    writeNullable($this.description(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    dest.writeLong($this.eventId());
  }

  static final Parcelable.Creator<AutoValue_Journal> CREATOR
      = new Parcelable.Creator<AutoValue_Journal>() {
    @Override
    public AutoValue_Journal createFromParcel(Parcel source) {
      long id = source.readLong();
      // Only the value 1 yields true, so a written 1 reads back as true, and 0 or any other int
      // reads back as false.
      boolean selected = source.readInt() == 1;
      OptionalInt color = readNullable(source, PAPER_PARCEL_OPTIONAL_INT_ADAPTER);
      ZonedDateTime created = readNullable(source, ZONED_DATE_TIME_SERIALIZABLE_ADAPTER);
      Optional<String> title = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      Optional<String> description = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      // eventId is written last, so it must be read last, after both optional strings.
      long eventId = source.readLong();
      return new AutoValue_Journal(id, selected, color, created, title, description, eventId);
    }

    @Override
    public AutoValue_Journal[] newArray(int size) {
      return new AutoValue_Journal[size];
    }
  };

  private PaperParcelAutoValue_Journal() {
  }
}

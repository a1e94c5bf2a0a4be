/*
 * Parcels an OptionalInt as a presence byte, followed by the int only when a value is present.
 * readFromParcel reads back in the same order, so an empty value takes one byte.
 */
package de.lanvivex.job4u.models.paperparcel;

import android.os.Parcel;

import com.annimon.stream.OptionalInt;

import paperparcel.TypeAdapter;

public class PaperParcelOptionalIntAdapter
    implements TypeAdapter<OptionalInt> {

  private static final byte ABSENT = 0;
  private static final byte EXISTS = 1;

  @Override
  public OptionalInt readFromParcel(Parcel in) {
    // Any byte other than EXISTS reads as empty, with no int consumed.
    if (in.readByte() == EXISTS) {
      return OptionalInt.of(in.readInt());
    }

    return OptionalInt.empty();
  }

  @Override
  public void writeToParcel(OptionalInt value, Parcel dest, int flags) {
    if (value.isPresent()) {
      dest.writeByte(EXISTS);
      dest.writeInt(value.getAsInt());
    } else {
      dest.writeByte(ABSENT);
    }
  }
}

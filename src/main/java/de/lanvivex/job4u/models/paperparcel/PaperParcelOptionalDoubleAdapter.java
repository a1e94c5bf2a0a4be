/*
 * Parcels an OptionalDouble as a presence byte, followed by the raw double only when a value is
 * present. readFromParcel consumes the same sequence, so an empty value takes one byte.
 */
package de.lanvivex.job4u.models.paperparcel;

import android.os.Parcel;

import com.annimon.stream.OptionalDouble;

import paperparcel.TypeAdapter;

public class PaperParcelOptionalDoubleAdapter
    implements TypeAdapter<OptionalDouble> {

  private static final byte ABSENT = 0;
  private static final byte EXISTS = 1;

  @Override
  public OptionalDouble readFromParcel(Parcel in) {
    // Any byte other than EXISTS, ABSENT included, reads as empty and consumes nothing more.
    if (in.readByte() == EXISTS) {
      return OptionalDouble.of(in.readDouble());
    }

    return OptionalDouble.empty();
  }

  @Override
  public void writeToParcel(OptionalDouble value, Parcel dest, int flags) {
    if (value.isPresent()) {
      dest.writeByte(EXISTS);
      dest.writeDouble(value.getAsDouble());
    } else {
      dest.writeByte(ABSENT);
    }
  }
}

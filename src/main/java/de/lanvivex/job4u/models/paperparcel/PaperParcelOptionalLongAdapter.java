/*
 * Parcels an OptionalLong as a presence byte, followed by the long only when a value is present.
 * readFromParcel reads back in the same order, so an empty value takes one byte.
 */
package de.lanvivex.job4u.models.paperparcel;

import android.os.Parcel;

import com.annimon.stream.OptionalLong;

import paperparcel.TypeAdapter;

public class PaperParcelOptionalLongAdapter
    implements TypeAdapter<OptionalLong> {

  private static final byte ABSENT = 0;
  private static final byte EXISTS = 1;

  @Override
  public OptionalLong readFromParcel(Parcel in) {
    // Any byte other than EXISTS reads as empty, and no long is read after it.
    if (in.readByte() == EXISTS) {
      return OptionalLong.of(in.readLong());
    }

    return OptionalLong.empty();
  }

  @Override
  public void writeToParcel(OptionalLong value, Parcel dest, int flags) {
    if (value.isPresent()) {
      dest.writeByte(EXISTS);
      dest.writeLong(value.getAsLong());
    } else {
      dest.writeByte(ABSENT);
    }
  }
}

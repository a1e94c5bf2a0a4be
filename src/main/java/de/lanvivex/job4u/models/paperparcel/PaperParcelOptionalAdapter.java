/*
 * Parcels an Optional as a one-byte presence flag, handing the value to the wrapped item adapter
 * only when it is present. Reading mirrors that order, so writer and reader must use the same item
 * adapter.
 */
package de.lanvivex.job4u.models.paperparcel;

import android.os.Parcel;

import com.annimon.stream.Optional;

import paperparcel.TypeAdapter;

public class PaperParcelOptionalAdapter<T>
    implements TypeAdapter<Optional<T>> {

  private static final byte ABSENT = 0;
  private static final byte EXISTS = 1;

  private final TypeAdapter<T> itemAdapter;

  public PaperParcelOptionalAdapter(TypeAdapter<T> itemAdapter) {
    this.itemAdapter = itemAdapter;
  }

  @Override
  public Optional<T> readFromParcel(Parcel in) {
    if (in.readByte() == EXISTS) {
      // ofNullable means a null returned by the item adapter still yields an empty Optional rather
      // than throwing.
      return Optional.ofNullable(itemAdapter.readFromParcel(in));
    }

    return Optional.empty();
  }

  @Override
  public void writeToParcel(Optional<T> value, Parcel dest, int flags) {
    if (value.isPresent()) {
      dest.writeByte(EXISTS);
      itemAdapter.writeToParcel(value.get(), dest, flags);
    } else {
      dest.writeByte(ABSENT);
    }
  }
}

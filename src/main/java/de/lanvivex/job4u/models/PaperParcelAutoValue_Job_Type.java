/*
 * Writes an AutoValue_Job_Type into an Android Parcel and rebuilds it through CREATOR, using the
 * same field order both ways: id as a long, then name through the string adapter.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import static paperparcel.internal.StaticAdapters.STRING_ADAPTER;

final class PaperParcelAutoValue_Job_Type {

  static void writeToParcel(AutoValue_Job_Type $this, Parcel dest, int flags) {
    dest.writeLong($this.id());
    STRING_ADAPTER.writeToParcel($this.name(), dest, flags);
  }

  static final Parcelable.Creator<AutoValue_Job_Type> CREATOR
      = new Parcelable.Creator<AutoValue_Job_Type>() {
    @Override
    public AutoValue_Job_Type createFromParcel(Parcel source) {
      // Reads must follow the write order; swapping these two reads would misalign the parcel
      // stream.
      long id = source.readLong();
      String name = STRING_ADAPTER.readFromParcel(source);
      return new AutoValue_Job_Type(id, name);
    }

    @Override
    public AutoValue_Job_Type[] newArray(int size) {
      return new AutoValue_Job_Type[size];
    }
  };

  private PaperParcelAutoValue_Job_Type() {
  }
}

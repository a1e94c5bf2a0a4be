/*
 * Parcels an AutoValue_Plan as its id followed by two optional strings, layer and then svg, and
 * restores it through CREATOR in that same order. One Optional<String> adapter is shared by both
 * optional fields in both directions.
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

final class PaperParcelAutoValue_Plan {

  static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER =
      new PaperParcelOptionalAdapter<String>(STRING_ADAPTER);

  static void writeToParcel(AutoValue_Plan $this, Parcel dest, int flags) {
    dest.writeLong($this.id());
    // Layer is written before svg; createFromParcel and the constructor call below depend on that
    // order.
    writeNullable($this.layer(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    writeNullable($this.svg(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
  }

  static final Parcelable.Creator<AutoValue_Plan> CREATOR
      = new Parcelable.Creator<AutoValue_Plan>() {
    @Override
    public AutoValue_Plan createFromParcel(Parcel source) {
      long id = source.readLong();
      Optional<String> layer = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      Optional<String> svg = readNullable(source, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
      // Arguments follow the constructor's order of id, layer, svg, which is also the parcel
      // order.
      return new AutoValue_Plan(id, layer, svg);
    }

    @Override
    public AutoValue_Plan[] newArray(int size) {
      return new AutoValue_Plan[size];
    }
  };

  private PaperParcelAutoValue_Plan() {
  }
}

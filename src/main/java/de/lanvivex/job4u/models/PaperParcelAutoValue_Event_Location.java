/*
 * Writes an event location into an Android Parcel and reads it back in the order locationName,
 * locationSubline, lat, lng. The name is stored with the plain string adapter and no null wrapper.
 * The subline and both coordinates go through Optional adapters inside readNullable and
 * writeNullable.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalDouble;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;
import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalDoubleAdapter;

import paperparcel.TypeAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_Event_Location {

    static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(StaticAdapters.STRING_ADAPTER);

    /**
     * One instance serves both lat and lng and carries each coordinate inside an OptionalDouble.
     */
    static final TypeAdapter<OptionalDouble> PAPER_PARCEL_OPTIONAL_DOUBLE_ADAPTER
            = new PaperParcelOptionalDoubleAdapter();

    private PaperParcelAutoValue_Event_Location() {
    }

    static final Parcelable.Creator<AutoValue_Event_Location> CREATOR
            = new Parcelable.Creator<AutoValue_Event_Location>() {
        @Override
        public AutoValue_Event_Location createFromParcel(Parcel parcel) {
            // lat is read before lng. Both have the same type, so reversing them would still
            // compile but would swap the coordinates.
            return new AutoValue_Event_Location(
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    Utils.<Optional<String>>readNullable(
                            parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    Utils.<OptionalDouble>readNullable(
                            parcel, PAPER_PARCEL_OPTIONAL_DOUBLE_ADAPTER),
                    Utils.<OptionalDouble>readNullable(
                            parcel, PAPER_PARCEL_OPTIONAL_DOUBLE_ADAPTER));
        }

        @Override
        public AutoValue_Event_Location[] newArray(int size) {
            return new AutoValue_Event_Location[size];
        }
    };

    /**
     * Mirrors the creator: the name goes first, then the subline, lat and lng, each written with
     * the flags passed through.
     */
    static void writeToParcel(AutoValue_Event_Location value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.locationName(), dest, flags);
        Utils.<Optional<String>>writeNullable(
                value.locationSubline(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<OptionalDouble>writeNullable(
                value.lat(), dest, flags, PAPER_PARCEL_OPTIONAL_DOUBLE_ADAPTER);
        Utils.<OptionalDouble>writeNullable(
                value.lng(), dest, flags, PAPER_PARCEL_OPTIONAL_DOUBLE_ADAPTER);
    }
}

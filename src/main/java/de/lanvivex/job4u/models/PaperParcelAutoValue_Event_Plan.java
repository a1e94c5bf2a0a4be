/*
 * Writes an event plan into an Android Parcel and reads it back. The url goes first, through the
 * plain string adapter, and the optional title follows through an Optional adapter wrapped by
 * readNullable and writeNullable. Both methods must keep that two-step order.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;

import paperparcel.TypeAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_Event_Plan {

    static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(StaticAdapters.STRING_ADAPTER);

    private PaperParcelAutoValue_Event_Plan() {
    }

    static final Parcelable.Creator<AutoValue_Event_Plan> CREATOR
            = new Parcelable.Creator<AutoValue_Event_Plan>() {
        @Override
        public AutoValue_Event_Plan createFromParcel(Parcel parcel) {
            // url comes first and has no null wrapper; title comes second and may itself be null
            // or an empty Optional.
            return new AutoValue_Event_Plan(
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    Utils.<Optional<String>>readNullable(
                            parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER));
        }

        @Override
        public AutoValue_Event_Plan[] newArray(int size) {
            return new AutoValue_Event_Plan[size];
        }
    };

    static void writeToParcel(AutoValue_Event_Plan value, Parcel dest, int flags) {
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.url(), dest, flags);
        Utils.<Optional<String>>writeNullable(
                value.title(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    }
}

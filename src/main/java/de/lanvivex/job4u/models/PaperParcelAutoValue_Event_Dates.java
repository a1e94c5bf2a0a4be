/*
 * Stores an event's date range in an Android Parcel and reads it back in the order fromDay,
 * untilDay, fromTime, untilTime, starts, ends: two optional days, two optional times and two
 * optional strings. Days and times travel through SerializableAdapter wrapped in an Optional
 * adapter, strings go through the library string adapter, and every field is written with
 * writeNullable so that a null reference is handled too.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;

import paperparcel.TypeAdapter;
import paperparcel.internal.SerializableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_Event_Dates {

    /**
     * Handles LocalDate through its Serializable form. The Optional adapter below wraps a
     * nullSafeClone of this field, so it must be declared first, because static initializers run
     * in textual order.
     */
    static final TypeAdapter<LocalDate> LOCAL_DATE_SERIALIZABLE_ADAPTER
            = new SerializableAdapter<>();

    static final TypeAdapter<Optional<LocalDate>> LOCAL_DATE_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(Utils.nullSafeClone(LOCAL_DATE_SERIALIZABLE_ADAPTER));

    /**
     * Plays the same role for LocalTime, with the same ordering rule for the Optional time adapter
     * after it.
     */
    static final TypeAdapter<LocalTime> LOCAL_TIME_SERIALIZABLE_ADAPTER
            = new SerializableAdapter<>();

    static final TypeAdapter<Optional<LocalTime>> LOCAL_TIME_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(Utils.nullSafeClone(LOCAL_TIME_SERIALIZABLE_ADAPTER));

    static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(StaticAdapters.STRING_ADAPTER);

    private PaperParcelAutoValue_Event_Dates() {
    }

    static final Parcelable.Creator<AutoValue_Event_Dates> CREATOR
            = new Parcelable.Creator<AutoValue_Event_Dates>() {
        @Override
        public AutoValue_Event_Dates createFromParcel(Parcel parcel) {
            // Reads come in pairs of the same type: fromDay then untilDay, fromTime then
            // untilTime, starts then ends. Swapping a pair still compiles but would turn the range
            // around, so writeToParcel must stay in step.
            return new AutoValue_Event_Dates(
                    Utils.<Optional<LocalDate>>readNullable(
                            parcel, LOCAL_DATE_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    Utils.<Optional<LocalDate>>readNullable(
                            parcel, LOCAL_DATE_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    Utils.<Optional<LocalTime>>readNullable(
                            parcel, LOCAL_TIME_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    Utils.<Optional<LocalTime>>readNullable(
                            parcel, LOCAL_TIME_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    Utils.<Optional<String>>readNullable(
                            parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    Utils.<Optional<String>>readNullable(
                            parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER));
        }

        @Override
        public AutoValue_Event_Dates[] newArray(int size) {
            return new AutoValue_Event_Dates[size];
        }
    };

    /**
     * Flags are passed unchanged to every write, and the six calls must stay in the order the
     * creator reads them.
     */
    static void writeToParcel(AutoValue_Event_Dates value, Parcel dest, int flags) {
        Utils.<Optional<LocalDate>>writeNullable(
                value.fromDay(), dest, flags, LOCAL_DATE_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<LocalDate>>writeNullable(
                value.untilDay(), dest, flags, LOCAL_DATE_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<LocalTime>>writeNullable(
                value.fromTime(), dest, flags, LOCAL_TIME_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<LocalTime>>writeNullable(
                value.untilTime(), dest, flags, LOCAL_TIME_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.starts(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.ends(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    }
}

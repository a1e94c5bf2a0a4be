/*
 * Moves an event between an Android Parcel and its value object in ten fixed steps: id, name,
 * color, content, imageUrl, url, dates, type, location and plans. writeToParcel and CREATOR must
 * walk that list in the same order, because a Parcel has no field names. Primitives go through raw
 * long and int calls, the nested dates, location and plans go through their own Parcelable
 * adapters, and only content, imageUrl, type and plans are wrapped to allow a null reference.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_Event {

    static final TypeAdapter<Optional<CharSequence>> CHAR_SEQUENCE_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(StaticAdapters.CHAR_SEQUENCE_ADAPTER);

    static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(StaticAdapters.STRING_ADAPTER);

    /**
     * Reads and writes the nested dates object through its own Parcelable form; the same pattern
     * serves location and each plan below.
     */
    static final TypeAdapter<Event.Dates> EVENT__DATES_PARCELABLE_ADAPTER
            = new ParcelableAdapter<>(null);

    /**
     * Handles the event type enum, and it is used with readNullable and writeNullable so that a
     * missing type comes back as null.
     */
    static final TypeAdapter<EventType> EVENT_TYPE_ENUM_ADAPTER
            = new EnumAdapter<>(EventType.class);

    static final TypeAdapter<Event.Location> EVENT__LOCATION_PARCELABLE_ADAPTER
            = new ParcelableAdapter<>(null);

    static final TypeAdapter<Event.Plan> EVENT__PLAN_PARCELABLE_ADAPTER
            = new ParcelableAdapter<>(null);

    /**
     * Builds on the plan adapter declared above. Static initializers run in textual order, so that
     * adapter must stay before this one.
     */
    static final TypeAdapter<List<Event.Plan>> EVENT__PLAN_LIST_ADAPTER
            = new ListAdapter<>(EVENT__PLAN_PARCELABLE_ADAPTER);

    private PaperParcelAutoValue_Event() {
    }

    static final Parcelable.Creator<AutoValue_Event> CREATOR
            = new Parcelable.Creator<AutoValue_Event>() {
        @Override
        public AutoValue_Event createFromParcel(Parcel parcel) {
            // The third read is readInt because writeToParcel stores color as a raw int in that
            // slot. Name and url are both plain strings, so swapping them would still compile but
            // would exchange their values.
            return new AutoValue_Event(
                    parcel.readLong(),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    parcel.readInt(),
                    Utils.<Optional<CharSequence>>readNullable(
                            parcel, CHAR_SEQUENCE_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    Utils.<Optional<String>>readNullable(
                            parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    EVENT__DATES_PARCELABLE_ADAPTER.readFromParcel(parcel),
                    Utils.<EventType>readNullable(
                            parcel, EVENT_TYPE_ENUM_ADAPTER),
                    EVENT__LOCATION_PARCELABLE_ADAPTER.readFromParcel(parcel),
                    Utils.<List<Event.Plan>>readNullable(
                            parcel, EVENT__PLAN_LIST_ADAPTER));
        }

        @Override
        public AutoValue_Event[] newArray(int size) {
            return new AutoValue_Event[size];
        }
    };

    static void writeToParcel(AutoValue_Event value, Parcel dest, int flags) {
        dest.writeLong(value.id());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.name(), dest, flags);
        dest.writeInt(value.color());
        Utils.<Optional<CharSequence>>writeNullable(
                value.content(), dest, flags, CHAR_SEQUENCE_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.imageUrl(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.url(), dest, flags);
        EVENT__DATES_PARCELABLE_ADAPTER.writeToParcel(value.dates(), dest, flags);
        Utils.<EventType>writeNullable(
                value.type(), dest, flags, EVENT_TYPE_ENUM_ADAPTER);
        EVENT__LOCATION_PARCELABLE_ADAPTER.writeToParcel(value.location(), dest, flags);
        Utils.<List<Event.Plan>>writeNullable(
                value.plans(), dest, flags, EVENT__PLAN_LIST_ADAPTER);
    }
}

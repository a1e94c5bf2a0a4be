/*
 * Writes a job into an Android Parcel and reads it back in three fixed steps: a raw long id, the
 * name through the plain string adapter, and the type through its own Parcelable adapter.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;

final class PaperParcelAutoValue_Job {

    /**
     * Handles the nested job type; neither this field nor the name is wrapped by readNullable or
     * writeNullable.
     */
    static final TypeAdapter<Job.Type> JOB__TYPE_PARCELABLE_ADAPTER
            = new ParcelableAdapter<>(null);

    private PaperParcelAutoValue_Job() {
    }

    static final Parcelable.Creator<AutoValue_Job> CREATOR
            = new Parcelable.Creator<AutoValue_Job>() {
        @Override
        public AutoValue_Job createFromParcel(Parcel parcel) {
            return new AutoValue_Job(
                    parcel.readLong(),
                    StaticAdapters.STRING_ADAPTER.readFromParcel(parcel),
                    JOB__TYPE_PARCELABLE_ADAPTER.readFromParcel(parcel));
        }

        @Override
        public AutoValue_Job[] newArray(int size) {
            return new AutoValue_Job[size];
        }
    };

    static void writeToParcel(AutoValue_Job value, Parcel dest, int flags) {
        dest.writeLong(value.id());
        StaticAdapters.STRING_ADAPTER.writeToParcel(value.name(), dest, flags);
        JOB__TYPE_PARCELABLE_ADAPTER.writeToParcel(value.type(), dest, flags);
    }
}

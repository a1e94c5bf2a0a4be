/*
 * Writes an exhibitor into an Android Parcel and rebuilds it from a raw long id, the company
 * through its Parcelable adapter, a nullable list of jobs and an optional flag for showing in the
 * plan only. The job list adapter reuses the per-job Parcelable adapter for each element, and the
 * flag's Boolean adapter sits inside an Optional adapter.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;

import java.util.List;

import paperparcel.TypeAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_Exhibitor {

    static final TypeAdapter<Company> COMPANY_PARCELABLE_ADAPTER
            = new ParcelableAdapter<>(null);

    static final TypeAdapter<Job> JOB_PARCELABLE_ADAPTER
            = new ParcelableAdapter<>(null);

    /**
     * Depends on JOB_PARCELABLE_ADAPTER above. Static initializers run in textual order, so that
     * field must stay first.
     */
    static final TypeAdapter<List<Job>> JOB_LIST_ADAPTER
            = new ListAdapter<>(JOB_PARCELABLE_ADAPTER);

    /**
     * The library Boolean adapter is passed through nullSafeClone before the Optional adapter
     * wraps it.
     */
    static final TypeAdapter<Optional<Boolean>> BOOLEAN_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(Utils.nullSafeClone(StaticAdapters.BOOLEAN_ADAPTER));

    private PaperParcelAutoValue_Exhibitor() {
    }

    static final Parcelable.Creator<AutoValue_Exhibitor> CREATOR
            = new Parcelable.Creator<AutoValue_Exhibitor>() {
        @Override
        public AutoValue_Exhibitor createFromParcel(Parcel parcel) {
            // Order: id, company, jobs, showInPlanOnly; writeToParcel must use the same
            // sequence.
            return new AutoValue_Exhibitor(
                    parcel.readLong(),
                    COMPANY_PARCELABLE_ADAPTER.readFromParcel(parcel),
                    Utils.<List<Job>>readNullable(
                            parcel, JOB_LIST_ADAPTER),
                    Utils.<Optional<Boolean>>readNullable(
                            parcel, BOOLEAN_PAPER_PARCEL_OPTIONAL_ADAPTER));
        }

        @Override
        public AutoValue_Exhibitor[] newArray(int size) {
            return new AutoValue_Exhibitor[size];
        }
    };

    /**
     * The id goes out as a raw long, so the creator must read it with readLong. Unlike jobs and
     * the flag, company is written without a null wrapper.
     */
    static void writeToParcel(AutoValue_Exhibitor value, Parcel dest, int flags) {
        dest.writeLong(value.id());
        COMPANY_PARCELABLE_ADAPTER.writeToParcel(value.company(), dest, flags);
        Utils.<List<Job>>writeNullable(
                value.jobs(), dest, flags, JOB_LIST_ADAPTER);
        Utils.<Optional<Boolean>>writeNullable(
                value.showInPlanOnly(), dest, flags, BOOLEAN_PAPER_PARCEL_OPTIONAL_ADAPTER);
    }
}

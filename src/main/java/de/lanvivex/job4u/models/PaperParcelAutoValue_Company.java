/*
 * Writes a company's eleven optional text fields into an Android Parcel and rebuilds the company
 * from one. writeToParcel emits them in a fixed sequence from name to chatportalUrl, and CREATOR
 * reads them back in that same sequence as positional constructor arguments, so the two lists must
 * change together. Every field goes through one shared Optional<String> adapter, wrapped by
 * readNullable and writeNullable so that a null field reference is handled as well as an empty
 * Optional.
 */
package de.lanvivex.job4u.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.paperparcel.PaperParcelOptionalAdapter;

import paperparcel.TypeAdapter;
import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelAutoValue_Company {

    /**
     * One adapter instance serves all eleven fields and lets the library string adapter carry the
     * value inside each Optional.
     */
    static final TypeAdapter<Optional<String>> STRING_PAPER_PARCEL_OPTIONAL_ADAPTER
            = new PaperParcelOptionalAdapter<>(StaticAdapters.STRING_ADAPTER);

    /**
     * Private so the class cannot be instantiated from outside; everything it offers is static.
     */
    private PaperParcelAutoValue_Company() {
    }

    /**
     * Rebuilds a company from a Parcel that writeToParcel below has filled.
     */
    static final Parcelable.Creator<AutoValue_Company> CREATOR =
            new Parcelable.Creator<AutoValue_Company>() {
                @Override public AutoValue_Company createFromParcel(Parcel parcel) {
                    // Arguments are positional: the first read becomes name and the eleventh
                    // becomes chatportalUrl. Every read has the same type, so swapping two lines
                    // still compiles but would, for example, put the stored city into postalCode.
                    return new AutoValue_Company(
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER),
                            Utils.<Optional<String>>readNullable(
                                    parcel, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER));
                }

                // Returns an array of the requested size whose slots are all null, as the Creator
                // contract expects.
                @Override public AutoValue_Company[] newArray(int size) {
                    return new AutoValue_Company[size];
                }
            };

    /**
     * Writes name, street, number, postalCode, city, phone, website, email, contact, logo and
     * chatportalUrl in that order, and passes flags unchanged to each write.
     */
    static void writeToParcel(AutoValue_Company value, Parcel dest, int flags) {
        Utils.<Optional<String>>writeNullable(
                value.name(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.street(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.number(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.postalCode(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.city(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.phone(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.website(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.email(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.contact(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.logo(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
        Utils.<Optional<String>>writeNullable(
                value.chatportalUrl(), dest, flags, STRING_PAPER_PARCEL_OPTIONAL_ADAPTER);
    }
}

/*
 * Favourite record linking a company to a journal, with an id and creation time, plus a mutable
 * Spec for creating or editing one. edit copies all fields, id included, into a Spec, newSpec
 * starts with no id and the current time, and setters chain. CHRONOLOGICALLY orders favourites by
 * creation time.
 */
package de.lanvivex.job4u.models;

import android.support.annotation.Nullable;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.OptionalLong;
import com.google.auto.value.AutoValue;

import de.lanvivex.job4u.utils.Time;

import java.util.Comparator;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class JournalFavourite {
    public static final Comparator<JournalFavourite> CHRONOLOGICALLY =
            ComparatorCompat.comparing(JournalFavourite::created);

    public abstract long id();

    public abstract ZonedDateTime created();

    public abstract long journalId();

    public abstract long companyId();

    public final Spec edit() {
        return new Spec(this);
    }

    public static JournalFavourite create(
            long id,
            ZonedDateTime created,
            long journalId,
            Long companyId
    ) {
        return new AutoValue_JournalFavourite(
                id,
                created,
                journalId,
                companyId
        );
    }

    public static Spec newSpec() {
        return new Spec();
    }

    public static final class Spec {
        public final ZonedDateTime created;

        /**
         * Null only for specs from newSpec; id() then reports an empty OptionalLong.
         */
        private final Long id;

        /**
         * Both links stay null in a new spec until their setters run, so their getters report
         * empty.
         */
        private Long journalId;
        private Long companyId;

        Spec(JournalFavourite favourite) {
            id = favourite.id();
            created = favourite.created();
            journalId = favourite.journalId();
            // Copies every field of the stored favourite, so an unchanged edit spec equals another
            // spec made from it.
            companyId = favourite.companyId();
        }

        Spec() {
            id = null;
            created = Time.now();
        }

        public OptionalLong id() {
            return id == null ? OptionalLong.empty() : OptionalLong.of(id);
        }

        public OptionalLong journalId() {
            return journalId == null ? OptionalLong.empty() : OptionalLong.of(journalId);
        }

        public Spec journalId(long journalId) {
            this.journalId = journalId;
            return this;
        }

        public OptionalLong companyId() {
            return companyId == null ? OptionalLong.empty() : OptionalLong.of(companyId);
        }

        /**
         * Passing null removes the company link.
         */
        public Spec companyId(@Nullable Long companyId) {
            this.companyId = companyId;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Spec)) return false;

            Spec spec = (Spec) o;

            // Compares id, created time, journal and company null-aware; specs created at
            // different moments never match.
            if (id != null ? !id.equals(spec.id) : spec.id != null) return false;
            if (!created.equals(spec.created)) return false;
            if (journalId != null ? !journalId.equals(spec.journalId) : spec.journalId != null)
                return false;
            return companyId != null
                    ? companyId.equals(spec.companyId)
                    : spec.companyId == null;

        }

        @Override
        public int hashCode() {
            // Hashes exactly the fields equals compares, so equal specs hash alike.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + created.hashCode();
            result = 31 * result + (journalId != null ? journalId.hashCode() : 0);
            result = 31 * result + (companyId != null ? companyId.hashCode() : 0);
            return result;
        }
    }

}

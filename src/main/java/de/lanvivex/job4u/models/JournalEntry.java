/*
 * Journal entry value with optional text, photo URI and company id, plus a mutable Spec for
 * creating or editing entries. edit copies an entry, id included, into a Spec; newSpec starts
 * without an id and stamps the current time. Setters chain and getters return Optionals, and
 * CHRONOLOGICALLY orders entries by creation time.
 */
package de.lanvivex.job4u.models;

import android.net.Uri;
import android.support.annotation.Nullable;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalLong;
import com.google.auto.value.AutoValue;

import de.lanvivex.job4u.utils.Time;

import java.util.Comparator;

import org.threeten.bp.ZonedDateTime;

/**
 * Represents an entry in a journal.
 */
@AutoValue
public abstract class JournalEntry {
    /**
     * ZonedDateTime ordering compares the instant first, then local date-time and zone, so entries
     * at the same instant in different zones still get a fixed order.
     */
    public static final Comparator<JournalEntry> CHRONOLOGICALLY =
            ComparatorCompat.comparing(JournalEntry::created);

    public abstract long id();

    public abstract ZonedDateTime created();

    public abstract long journalId();

    public abstract Optional<String> text();

    public abstract Optional<Uri> photoUri();

    public abstract OptionalLong companyId();

    public final Spec edit() {
        return new Spec(this);
    }

    public static JournalEntry create(
            long id,
            ZonedDateTime created,
            long journalId,
            @Nullable String text,
            @Nullable Uri photoUri,
            @Nullable Long companyId
    ) {
        // Nullable text, photo and company id become empty optionals; id, created and journalId
        // are stored as given.
        return new AutoValue_JournalEntry(
                id,
                created,
                journalId,
                Optional.ofNullable(text),
                Optional.ofNullable(photoUri),
                companyId == null
                        ? OptionalLong.empty()
                        : OptionalLong.of(companyId)
        );
    }

    public static Spec newSpec() {
        return new Spec();
    }

    public static final class Spec {
        public final ZonedDateTime created;

        /**
         * Null only for specs from newSpec; id() then reports empty.
         */
        private final Long id;

        /**
         * journalId stays null until set, so journalId() is empty for a new spec until its setter
         * runs.
         */
        private Long journalId;
        private String text;
        private Uri photoUri;
        private Long companyId;

        Spec(JournalEntry entry) {
            id = entry.id();
            created = entry.created();
            journalId = entry.journalId();
            text = entry.text().orElse(null);
            photoUri = entry.photoUri().orElse(null);
            // Turns the optional back into a nullable Long so the Spec's rule that null means
            // absent holds.
            companyId = entry.companyId().isPresent()
                    ? entry.companyId().getAsLong()
                    : null;
        }

        /**
         * Fresh spec: no id and the current time; journal, text, photo and company all start null.
         */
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

        public Optional<String> text() {
            return Optional.ofNullable(text);
        }

        public Spec text(String text) {
            this.text = text;
            return this;
        }

        public Optional<Uri> photoUri() {
            return Optional.ofNullable(photoUri);
        }

        public Spec photoUri(Uri photoUri) {
            this.photoUri = photoUri;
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

            // Every field counts, including created, so two new specs made at different moments
            // differ even with the same content.
            if (id != null ? !id.equals(spec.id) : spec.id != null) return false;
            if (!created.equals(spec.created)) return false;
            if (journalId != null ? !journalId.equals(spec.journalId) : spec.journalId != null)
                return false;
            if (text != null ? !text.equals(spec.text) : spec.text != null) return false;
            if (photoUri != null ? !photoUri.equals(spec.photoUri) : spec.photoUri != null)
                return false;
            return companyId != null
                    ? companyId.equals(spec.companyId)
                    : spec.companyId == null;

        }

        @Override
        public int hashCode() {
            // Hashes the same fields equals compares, so equal specs hash alike.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + created.hashCode();
            result = 31 * result + (journalId != null ? journalId.hashCode() : 0);
            result = 31 * result + (text != null ? text.hashCode() : 0);
            result = 31 * result + (photoUri != null ? photoUri.hashCode() : 0);
            result = 31 * result + (companyId != null ? companyId.hashCode() : 0);
            return result;
        }
    }
}

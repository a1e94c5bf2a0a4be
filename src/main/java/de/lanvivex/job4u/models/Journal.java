/*
 * Journal record plus a mutable Spec used to build a new journal or edit an existing one. edit
 * copies a journal, id included, into a Spec, while newSpec starts without an id and stamps the
 * current time as creation time. Callers then set selection, title, description and event through
 * chained setters and read values back as Optionals. Spec equality and hashing cover every field,
 * so two specs match only when all values, creation time included, agree.
 */
package de.lanvivex.job4u.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.annimon.stream.Optional;
import com.annimon.stream.OptionalInt;
import com.annimon.stream.OptionalLong;
import com.google.auto.value.AutoValue;

import de.lanvivex.job4u.utils.Time;

import org.threeten.bp.ZonedDateTime;

@AutoValue
public abstract class Journal implements Parcelable {

    public abstract ZonedDateTime created();

    public abstract OptionalInt color();

    public abstract boolean selected();

    public abstract Optional<String> title();

    public abstract Optional<String> description();

    public abstract long eventId();

    public abstract long id();

    public final Spec edit() {
        return new Spec(this);
    }

    public static Journal create(
            long id,
            boolean selected,
            @Nullable Integer color,
            ZonedDateTime created,
            @Nullable String title,
            @Nullable String description,
            long eventId
    ) {
        // A null color becomes empty, but 0 stays a present color here, unlike in Spec.event.
        final OptionalInt realColor =
                color != null ? OptionalInt.of(color) : OptionalInt.empty();

        return new AutoValue_Journal(
                id,
                selected,
                realColor,
                created,
                Optional.ofNullable(title),
                Optional.ofNullable(description),
                eventId
        );
    }

    public static Spec newSpec() {
        return new Spec();
    }

    public static final class Spec {
        /**
         * Fixed when the Spec is made; no setter changes it.
         */
        public final ZonedDateTime created;
        /**
         * Null only for specs from newSpec; id() then reports an empty OptionalLong.
         */
        private final Long id;
        private OptionalInt color;
        private boolean selected;
        private String title;
        private String description;
        private Long eventId;

        Spec(Journal journal) {
            this.id = journal.id();
            this.created = journal.created();
            this.selected = journal.selected();
            this.color = journal.color();
            this.title = journal.title().orElse(null);
            this.description = journal.description().orElse(null);
            this.eventId = journal.eventId();
        }

        /**
         * Fresh spec: no id, current time, no color; selected starts false and eventId null.
         */
        Spec() {
            this.id = null;
            this.created = Time.now();
            this.color = OptionalInt.empty();
        }

        public OptionalLong id() {
            return id == null ? OptionalLong.empty() : OptionalLong.of(id);
        }

        public OptionalInt color() {
            return color;
        }

        public boolean selected() {
            return selected;
        }

        public Spec selected(boolean selected) {
            this.selected = selected;
            return this;
        }

        public Optional<String> title() {
            return Optional.ofNullable(title);
        }

        public Spec title(String title) {
            this.title = title;
            return this;
        }

        public Optional<String> description() {
            return Optional.ofNullable(description);
        }

        public Spec description(String description) {
            this.description = description;
            return this;
        }

        public long eventId() {
            // Without an event set, -1 is returned rather than an empty optional.
            return eventId == null ? -1 : eventId;
        }

        public Spec event(Event event) {
            // Takes id and color from the event together; an event color of 0 counts as no color
            // and clears any color the spec held.
            eventId = event.id();

            final int eventColor = event.color();
            color = eventColor != 0 ? OptionalInt.of(eventColor)
                    : OptionalInt.empty();
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Spec)) return false;

            Spec spec = (Spec) o;

            if (selected != spec.selected) return false;
            // Each nullable field is compared null-aware, treating two nulls as equal.
            if (id != null ? !id.equals(spec.id) : spec.id != null) return false;
            if (!created.equals(spec.created)) return false;
            if (color != null ? !color.equals(spec.color) : spec.color != null) return false;
            if (title != null ? !title.equals(spec.title) : spec.title != null) return false;
            if (description != null ? !description.equals(spec.description) : spec.description != null)
                return false;
            return eventId != null ? eventId.equals(spec.eventId) : spec.eventId == null;

        }

        @Override
        public int hashCode() {
            // Hashes the same fields equals compares, with the usual 31 multiplier, so equal specs
            // hash alike.
            int result = id != null ? id.hashCode() : 0;
            result = 31 * result + created.hashCode();
            result = 31 * result + (selected ? 1 : 0);
            result = 31 * result + (color != null ? color.hashCode() : 0);
            result = 31 * result + (title != null ? title.hashCode() : 0);
            result = 31 * result + (description != null ? description.hashCode() : 0);
            result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
            return result;
        }
    }
}

package de.lanvivex.job4u.views.journal.detail;

import android.net.Uri;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalLong;
import com.annimon.stream.Stream;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalEntry;
import de.lanvivex.job4u.models.JournalFavourite;

import java.util.List;

import org.threeten.bp.ZonedDateTime;

/**
 * Container for all information displayed in the journal view, the contained journal, journal
 * entries and journal favourites as well as the context event.
 */
public final class JournalDetail {
    /** Original journal specification. */
    private final Journal.Spec journal;

    /** Entries of this journal. */
    private final List<Entry> entries;

    /** All journal favourites of that journal. */
    private final List<Favourite> favourites;

    /** Possibly the corresponding event. */
    private final Event event;

    /**
     * Constructs the container from the journal and entries specifications.
     */
    JournalDetail(Journal.Spec journal, List<JournalEntry.Spec> entrySpecs, List<JournalFavourite.Spec> favouriteSpecs, Event event) {
        this.journal = journal;
        // Specs are wrapped in list order, so entries keep the order of entrySpecs.
        entries = Stream.of(entrySpecs)
                .map(Entry::new)
                .collect(Collectors.toList());
        favourites = Stream.of(favouriteSpecs)
                .map(Favourite::new)
                .collect(Collectors.toList());
        this.event = event;
    }

    public Optional<String> title() {
        return journal.title();
    }

    public Optional<String> description() {
        return journal.description();
    }

    public List<Entry> entries() {
        return entries;
    }

    public List<Favourite> favourites() {
        return favourites;
    }

    public Optional<Event> event() {
        // The event may be null at construction and is only wrapped on access.
        return Optional.ofNullable(event);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JournalDetail)) return false;
        JournalDetail that = (JournalDetail) o;
        // Equality and hash use only journal and entries; two details that differ only in
        // favourites or event count as equal, which matters to callers that skip updates on equal
        // data.
        return journal.equals(that.journal)
                && entries.equals(that.entries);
    }

    @Override
    public int hashCode() {
        int result = journal.hashCode();
        // Standard 31-based combination, kept consistent with equals over the same two fields.
        result = 31 * result + entries.hashCode();
        return result;
    }

    /**
     * Provides simplified access to journal favourites for the aggregated information of a
     * journal.
     */
    public static final class Favourite {
        final JournalFavourite.Spec spec;

        Favourite(JournalFavourite.Spec spec) {
            this.spec = spec;
        }

        OptionalLong id() {
            return spec.id();
        }

        ZonedDateTime created() {
            return spec.created;
        }

        OptionalLong companyId() {
            return spec.companyId();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Favourite)) return false;
            Favourite that = (Favourite) o;
            // Equality follows the wrapped spec, so two wrappers of equal specs are
            // interchangeable in lists.
            return spec.equals(that.spec);
        }

        @Override
        public int hashCode() {
            return spec.hashCode();
        }
    }

    /**
     * Provides simplified access to journal entries for their use in this aggregated information
     * for a journal.
     */
    public static final class Entry {
        final JournalEntry.Spec spec;

        Entry(JournalEntry.Spec spec) {
            this.spec = spec;
        }

        OptionalLong id() {
            return spec.id();
        }

        Optional<String> text() {
            return spec.text();
        }

        ZonedDateTime created() {
            return spec.created;
        }

        Optional<Uri> photoUri() {
            return spec.photoUri();
        }

        OptionalLong companyId() {
            return spec.companyId();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Entry)) return false;
            Entry that = (Entry) o;
            // Entries compare by spec, so list equality of entries in JournalDetail depends on
            // JournalEntry.Spec equality.
            return spec.equals(that.spec);
        }

        @Override
        public int hashCode() {
            return spec.hashCode();
        }
    }
}

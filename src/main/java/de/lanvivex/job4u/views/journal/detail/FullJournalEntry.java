package de.lanvivex.job4u.views.journal.detail;

import com.annimon.stream.Optional;

import de.lanvivex.job4u.models.Exhibitor;

/**
 * Provides a journal entry including a possibly attached exhibitor.
 */
public class FullJournalEntry {
    public final JournalDetail.Entry entry;
    public final Optional<Exhibitor> exhibitor;

    FullJournalEntry(JournalDetail.Entry entry, Exhibitor exhibitor) {
        this.entry = entry;
        // A null exhibitor becomes an empty Optional, so readers never see null here.
        this.exhibitor = Optional.ofNullable(exhibitor);
    }
}

package de.lanvivex.job4u.views.journal.detail;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.Journal;

// Generated code from Dart. Do not modify!
public class JournalDetailActivity$$ExtraInjector {
    /**
     * The extra is optional: without it the field stays null.
     */
    public static void inject(final Dart.Finder finder, final JournalDetailActivity target, final Object source) {
        Object journal = finder.getExtra(source, "journal");
        // A missing extra leaves the field as it was, null unless set before.
        if (journal != null) {
            target.journal = (Journal) journal;
        }
    }
}

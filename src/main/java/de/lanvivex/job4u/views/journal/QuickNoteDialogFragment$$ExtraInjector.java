/*
 * Copies the "journal" extra from the source into the fragment's field through the Dart finder.
 * The extra is required: a missing or null value throws IllegalStateException before the field is
 * set.
 */
package de.lanvivex.job4u.views.journal;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.Journal;

// Generated code from Dart. Do not modify!
public class QuickNoteDialogFragment$$ExtraInjector {
    public static void inject(final Dart.Finder finder, final QuickNoteDialogFragment target, final Object source) {
        Object journal = finder.getExtra(source, "journal");
        if (journal == null) {
            throw new IllegalStateException("Required extra with key 'journal' for field 'journal' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // The cast throws ClassCastException if something other than a Journal was stored under
        // this key.
        target.journal = (Journal) journal;
    }
}

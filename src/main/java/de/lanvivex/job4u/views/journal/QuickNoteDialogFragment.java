/*
 * Builds a dialog that asks for one line of note text for a journal. It passes each confirmed text
 * to the listener as a JournalEntry spec. The journal arrives through the fragment arguments and
 * is injected when the dialog is created. The listener must be set before the user confirms.
 */
package de.lanvivex.job4u.views.journal;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.annimon.stream.function.Consumer;
import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.JournalEntry;

/**
 * Asks for the text of a note for the given journal. Confirming hands the new entry's spec to the
 * listener and keeps the dialog open; the host dismisses it once the note is stored.
 */
public class QuickNoteDialogFragment extends DialogFragment {

    @InjectExtra Journal journal;

    private Consumer<JournalEntry.Spec> onConfirmListener;

    public static QuickNoteDialogFragment newInstance(Journal journal) {
        final QuickNoteDialogFragment fragment = new QuickNoteDialogFragment();
        // The key must stay "journal", because that is the key the extra injector reads in
        // onCreateDialog.
        fragment.setArguments(Bundler.create().put("journal", journal).get());
        return fragment;
    }

    public void setOnConfirmListener(Consumer<JournalEntry.Spec> onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before the builder below reads journal; without an argument under "journal" it
        // throws IllegalStateException.
        Dart.inject(this, getArguments());
        // The title uses the journal's title, or the default list title when it has none. Passing
        // false for empty input keeps the positive action from accepting an empty text. Because
        // autoDismiss is off, cancelling has to call dismiss itself.
        return new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.journal_quicknote_title,
                        journal.title().orElse(getString(R.string.journal_list_default_title))))
                .input(getString(R.string.journal_quicknote_hint), null, false,
                        (dialog, text) -> onConfirmListener.accept(JournalEntry.newSpec().text(text.toString())))
                .positiveText(R.string.journal_detail_dialog_create_entry)
                .negativeText(R.string.dialog_cancel)
                .onNegative((dialog, which) -> dismiss())
                .autoDismiss(false)
                .build();
    }
}

/*
 * Supplies exhibitor suggestions for token autocompletion, showing each exhibitor's company name
 * and keeping exhibitors whose name contains the typed text.
 */
package de.lanvivex.job4u.views.journal.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tokenautocomplete.FilteredArrayAdapter;

import de.lanvivex.job4u.models.Exhibitor;

import java.util.List;
import java.util.Locale;

/**
 * Completion adapter for exhibitors in the journal views. Checks if the exhibitor's name
 * contains the input, ignoring case.
 */
public final class ExhibitorAutocompleteAdapter extends FilteredArrayAdapter<Exhibitor> {

    public ExhibitorAutocompleteAdapter(Context context, List<Exhibitor> exhibitors) {
        super(context, android.R.layout.simple_list_item_1, exhibitors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view comes from simple_list_item_1, so the cast holds; a missing item or name
        // shows empty text.
        TextView view = (TextView) super.getView(position, convertView, parent);
        Exhibitor item = getItem(position);
        if (item != null) {
            view.setText(item.company().name().orElse(""));
        } else {
            view.setText("");
        }
        return view;
    }

    @Override
    protected boolean keepObject(Exhibitor exhibitor, String inputTextNoSpaces) {
        // Lowercasing with Locale.US keeps matching independent of device locale; empty input
        // keeps every exhibitor.
        return exhibitor.company().name().orElse("").toLowerCase(Locale.US).contains(inputTextNoSpaces.toLowerCase(Locale.US));
    }
}

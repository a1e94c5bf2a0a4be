package de.lanvivex.job4u.views.journal.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.tokenautocomplete.TokenCompleteTextView;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Exhibitor;

/**
 * Provides an exhibitor selection based on TokenAutocomplete.
 */
public class ExhibitorAutocompleteView extends TokenCompleteTextView<Exhibitor> {

    /**
     * Code-only construction has no attributes, so the library defaults stay in effect.
     */
    public ExhibitorAutocompleteView(Context context) {
        super(context);
        init(null);
    }

    public ExhibitorAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExhibitorAutocompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /** Applies attributes. */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray must be recycled after reading, as done below, or the styled
            // attributes are not returned to the pool.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ExhibitorAutocompleteView);
            setCompletionHint(a.getString(R.styleable.ExhibitorAutocompleteView_completionHint));
            // Without the attribute the current threshold is kept, so the library default is not
            // overwritten.
            setThreshold(a.getInteger(R.styleable.ExhibitorAutocompleteView_threshold, getThreshold()));
            // Duplicates are allowed unless the layout sets allowDuplicates to false.
            allowDuplicates(a.getBoolean(R.styleable.ExhibitorAutocompleteView_allowDuplicates, true));
            // A tokenLimit of -1 is used when the attribute is absent.
            setTokenLimit(a.getInteger(R.styleable.ExhibitorAutocompleteView_tokenLimit, -1));
            a.recycle();
        }
    }

    @Override
    protected View getViewForObject(Exhibitor object) {
        LayoutInflater l = LayoutInflater.from(getContext());
        // Passing the parent with attachToRoot false gives the layout params of that parent
        // without adding the view to it.
        TextView view = (TextView) l.inflate(android.R.layout.simple_list_item_1, (ViewGroup)getParent(), false);
        view.setText(object.company().name().orElse(""));
        return view;
    }

    /**
     * No exhibitor selection results in null, there is no explicitly defined default exhibitor.
     */
    @Override
    protected Exhibitor defaultObject(String completionText) {
        // Returning null means text that matches no suggestion yields no token.
        return null;
    }

    /**
     * Retrieves the company id of the single token. Returns the id of the first token if more of
     * them exist. Returns null if none popped up.
     */
    public Long getSelectedCompanyId() {
        // An exhibitor's id is its company id, as journal entries and favourites store it; with
        // several tokens only the first in getObjects order counts.
        return Stream.of(getObjects()) //
                .map(Exhibitor::id) //
                .findFirst() //
                .orElse(null);
    }
}

/*
 * Shows each Journal as a card with its title, creation date, background color and a heart icon
 * for the selected state. All holders share one PublishSubject: a heart click pushes the holder's
 * current journal into it, and selectedClickChanges() exposes it as a plain Observable for the
 * activity. A click on the rest of the card goes to the holder itself as the listener.
 */
package de.lanvivex.job4u.views.journal.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bravenix.ui.model.RvBaseAdapter;
import com.bravenix.ui.model.RvBaseHolder;
import com.bravenix.ui.model.RvPayloadHolder;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Journal;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

final class JournalListAdapter extends RvBaseAdapter<Journal> {

    /**
     * As a PublishSubject, it delivers only to subscribers present at click time; clicks made
     * before a subscription are dropped.
     */
    private final Subject<Journal> selectedClickChanges = PublishSubject.create();

    @Override
    protected RvBaseHolder<Journal> createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Holder(inflater, parent, selectedClickChanges);
    }

    Observable<Journal> selectedClickChanges() {
        return this.selectedClickChanges;
    }

    static final class Holder extends RvPayloadHolder<Journal> {

        /**
         * The pattern is read once per holder from a string resource through the holder's context.
         */
        private final DateTimeFormatter dateFormat =
                DateTimeFormatter.ofPattern(getContext().getString(R.string.format_date));

        @BindView(R.id.ripple_layout) MaterialRippleLayout rippleLayout;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_created) TextView tvCreated;
        @BindView(R.id.iv_selected) ImageButton ivSelected;
        @BindView(R.id.iv_background) ImageView ivBackground;

        @BindColor(R.color.journal_list_default_background) int defaultBackgroundColor;
        @BindString(R.string.journal_list_default_title) String defaultJournalTitle;


        Holder(LayoutInflater inflater, ViewGroup parent, Subject<Journal> selectedChangesSubject) {
            super(inflater, parent, R.layout.item_journal);

            rippleLayout.setOnClickListener(this);
            // getItem() is read when the click happens, so a recycled holder emits the journal
            // currently bound to it, not the one it was created for.
            ivSelected.setOnClickListener(v -> selectedChangesSubject.onNext(getItem()));
        }


        /**
         * The payload list is only logged; every field is rebound regardless of payloads.
         */
        @Override
        protected void onBindItem(Journal item, List<Object> payloads) {
            Timber.w("onBindItem(): payloads=%s", payloads);

            tvTitle.setText(item.title().orElse(defaultJournalTitle));
            tvCreated.setText(item.created().format(dateFormat));
            ivBackground.setBackgroundColor(item.color().orElse(defaultBackgroundColor));
            // A filled heart marks a selected journal, and an outline marks an unselected one.
            ivSelected.setImageResource(item.selected()
                    ? R.drawable.ic_heart
                    : R.drawable.ic_heart_outline);
        }
    }

}

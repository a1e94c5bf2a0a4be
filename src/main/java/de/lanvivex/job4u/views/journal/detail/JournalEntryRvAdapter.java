/*
 * Shows journal entries in a list, using a photo row when an entry has a photo URI and a text row
 * otherwise. Both rows show the creation date and the text. The photo holder extends the text
 * holder and passes its own layout through the protected constructor. It then loads the image with
 * a progress bar and an error label.
 */
package de.lanvivex.job4u.views.journal.detail;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bravenix.ui.model.RvBaseAdapter;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.utils.Image;

import org.threeten.bp.format.DateTimeFormatter;

final class JournalEntryRvAdapter extends RvBaseAdapter<JournalDetail.Entry> {

    static final int TYPE_TEXT = 0;
    static final int TYPE_PHOTO = 1;

    @Override
    public int getItemViewType(int position) {
        JournalDetail.Entry entry = getItemAt(position);
        if (entry == null) {
            throw new IllegalStateException("expected adapter item");
        } else {
            // This choice is what lets PhotoHolder call photoUri().get() without a check.
            return entry.photoUri().isPresent() ? TYPE_PHOTO : TYPE_TEXT;
        }
    }

    @Override
    protected RvBaseHolder<JournalDetail.Entry> createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType arrive here; any other value throws.
        switch (viewType) {
            case TYPE_TEXT:
                return new TextHolder(inflater, parent);
            case TYPE_PHOTO:
                return new PhotoHolder(inflater, parent);
            default:
                throw new IllegalArgumentException("todo");
        }
    }

    static class TextHolder extends RvBaseHolder<JournalDetail.Entry> {

        @BindView(R.id.tv_created)
        TextView tvCreated;
        @BindView(R.id.tv_text)
        TextView tvText;

        /**
         * The date pattern comes from a string resource, read once per holder.
         */
        protected final DateTimeFormatter dateFormat = DateTimeFormatter
                .ofPattern(getContext().getString(R.string.journal_detail_entry_date_format));

        /**
         * Subclasses pass their own layout here. That layout must still contain the two text views
         * bound above.
         */
        protected TextHolder(LayoutInflater inflater, ViewGroup parent, int layout) {
            super(inflater, parent, layout);
        }

        TextHolder(LayoutInflater inflater, ViewGroup parent) {
            this(inflater, parent, R.layout.item_entry_text);
        }

        @Override
        protected void onBindItem(JournalDetail.Entry item) {
            tvCreated.setText(item.created().format(dateFormat));
            // With no text the view is cleared, so a recycled holder shows no previous entry's text.
            tvText.setText(item.text().orElse(""));
        }
    }

    static final class PhotoHolder extends TextHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.tv_photo_error)
        TextView tvImageError;
        @BindView(R.id.progress_bar)
        ProgressBar progressBar;

        PhotoHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.item_entry_photo);
        }

        @Override
        protected void onBindItem(JournalDetail.Entry item) {
            super.onBindItem(item);
            // get() relies on getItemViewType choosing this holder only for entries that have a
            // photo URI.
            Uri attachment = item.photoUri().get();
            // The error label is hidden or shown on every load result, so a recycled holder does
            // not keep a previous entry's error state.
            Image.load()
                 .target(attachment)
                 .progress(progressBar)
                 .onSuccess(() -> tvImageError.setVisibility(View.GONE))
                 .onError(e -> tvImageError.setVisibility(View.VISIBLE))
                 .into(ivPhoto);
        }

    }
}

/*
 * Shows the presenter's flat item list as header rows and entry rows. getItemViewType maps header
 * items to 0 and all others to 1. createViewHolder turns 0 into a CategoryHolder and any other
 * value into an ItemHolder. JobItem and ExhibitorItem differ only in which field each holder
 * prints.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bravenix.ui.model.RvBaseAdapter;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Job;

public class ExhibitorListRvAdapter extends RvBaseAdapter<ExhibitorListRvAdapter.Item> {

    @Override
    protected RvBaseHolder<Item> createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new CategoryHolder(inflater, parent);
        }
        return new ItemHolder(inflater, parent);
    }

    @Override public int getItemViewType(int position) {
        return !getItemAt(position).isCategory() ? 1 : 0;
    }

    abstract static class Holder extends RvBaseHolder<Item> {

        protected Holder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int layoutId) {
            super(inflater, parent, layoutId);
        }
    }

    static final class CategoryHolder extends Holder {

        @BindView(R.id.tv_text) TextView tvText;

        protected CategoryHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.item_exhibitor_header);
        }

        /**
         * A JobItem header shows its job name and an ExhibitorItem header shows its company name;
         * any other subclass shows empty text.
         */
        @Override protected void onBindItem(Item item) {
            String text = "";
            if (item instanceof JobItem) {
                text = item.job.name();
            } else if (item instanceof ExhibitorItem) {
                text = item.exhibitor.company().name().orElse("");
            }
            tvText.setText(text);
        }
    }

    static final class ItemHolder extends Holder {

        @BindView(R.id.tv_name) TextView tvName;

        protected ItemHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.item_exhibitor_content);
        }

        /**
         * This reads the opposite field to CategoryHolder: an entry under a job header shows the
         * exhibitor, and an entry under an exhibitor header shows the job.
         */
        @Override protected void onBindItem(Item item) {
            String text = "";
            if (item instanceof JobItem) {
                text = item.exhibitor.company().name().orElse("");
            } else if (item instanceof ExhibitorItem) {
                text = item.job.name();
            }
            tvName.setText(text);
        }
    }

    public static final class JobItem extends Item {

        public JobItem(Job job, Exhibitor exhibitor, boolean isCategory) {
            super(job, exhibitor, isCategory);
        }
    }

    public static final class ExhibitorItem extends Item {

        public ExhibitorItem(Job job, Exhibitor exhibitor, boolean isCategory) {
            super(job, exhibitor, isCategory);
        }
    }

    /**
     * A job header has no exhibitor and an exhibitor header has no job; entries carry both.
     */
    public static abstract class Item {
        final Job job;
        final Exhibitor exhibitor;
        final boolean category;

        public Item(Job job, Exhibitor exhibitor, boolean category) {
            this.job = job;
            this.exhibitor = exhibitor;
            this.category = category;
        }

        /**
         * Does a case-insensitive substring match on the job name whenever a named job is present,
         * otherwise on the company name, and a null query never matches. So exhibitor headers
         * match by company, while the other items the presenter builds match by job name.
         */
        public boolean isMatchSearch(String searchQuery) {
            if (job != null && job.name() != null && searchQuery != null) {
                return job.name().toLowerCase().contains(searchQuery.toLowerCase());
            } else if (exhibitor != null && searchQuery != null) {
                return exhibitor.company().name().orElse("").toLowerCase().contains(searchQuery.toLowerCase());
            }
            return false;
        }

        public boolean isCategory() {
            return category;
        }
    }
}

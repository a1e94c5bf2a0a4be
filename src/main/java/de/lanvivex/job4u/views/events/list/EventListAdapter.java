/*
 * Renders Event objects as RecyclerView rows. Each Holder inflates the layout from
 * getItemLayoutRes and fills in the title, location, header color, optional start and end dates,
 * and a placeholder image. The image is chosen from keywords in the event name. Item storage and
 * click dispatch live in RvBaseAdapter.
 */
package de.lanvivex.job4u.views.events.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bravenix.ui.model.RvBaseAdapter;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.utils.Image;

import org.threeten.bp.format.DateTimeFormatter;

public class EventListAdapter extends RvBaseAdapter<Event> {

    @Override
    protected RvBaseHolder<Event> createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Holder(inflater, parent);
    }

    /**
     * Holder reads this through the enclosing adapter instance, so overriding it in a subclass
     * changes the row layout of every holder.
     */
    public int getItemLayoutRes() {
        return R.layout.item_event;
    }

    final class Holder extends RvBaseHolder<Event> {

        @BindView(R.id.ripple_layout) MaterialRippleLayout layoutRipple;
        @BindView(R.id.layout_head) LinearLayout lHead;
        @BindView(R.id.iv_image) ImageView ivImage;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_title_subline) TextView tvTitleSubline;
        @BindView(R.id.tv_start_day) TextView tvStartDay;
        @BindView(R.id.tv_start_month_year) TextView tvStartMonthYear;
        @BindView(R.id.tv_end_day) TextView tvEndDay;
        @BindView(R.id.tv_end_month_year) TextView tvEndMonthYear;

        /**
         * Field initializers run after the super constructor returns, so getResources is usable
         * here; each holder parses both patterns once, not on every bind.
         */
        private final DateTimeFormatter dateFormatterMonthYear = DateTimeFormatter.ofPattern(getResources().getString(R.string.format_monthyear));
        private final DateTimeFormatter dateFormatterDay = DateTimeFormatter.ofPattern(getResources().getString(R.string.format_day));

        Holder(LayoutInflater inflater, ViewGroup parent) {
            // EventListAdapter.this reaches the outer adapter, because Holder is an inner class.
            super(inflater, parent, EventListAdapter.this.getItemLayoutRes());
        }

        @Override
        protected void onBindItem(Event item) {
            tvTitle.setText(item.name());
            tvTitleSubline.setText(item.location().locationName());
            lHead.setBackgroundColor(item.color());

            // -1 means no drawable matches the event name
            int imagePlaceholder = -1;

            // Because holders are recycled, the present branch must set VISIBLE again after an
            // earlier item without a date set these views to GONE; the start and end halves are
            // handled independently.
            item.dates().fromDay().ifPresentOrElse(date -> {
                tvStartDay.setVisibility(View.VISIBLE);
                tvStartMonthYear.setVisibility(View.VISIBLE);
                tvStartDay.setText(date.format(dateFormatterDay));
                tvStartMonthYear.setText(date.format(dateFormatterMonthYear));
            }, () -> {
                tvStartDay.setVisibility(View.GONE);
                tvStartMonthYear.setVisibility(View.GONE);
            });

            item.dates().untilDay().ifPresentOrElse(date -> {
                tvEndDay.setVisibility(View.VISIBLE);
                tvEndMonthYear.setVisibility(View.VISIBLE);
                tvEndDay.setText(date.format(dateFormatterDay));
                tvEndMonthYear.setText(date.format(dateFormatterMonthYear));
            }, () -> {
                tvEndDay.setVisibility(View.GONE);
                tvEndMonthYear.setVisibility(View.GONE);
            });

            // The name is lowercased before matching, so the match ignores case. Keywords are
            // tried in this order and the first hit wins; for example "Oldenburg Autumn Fair"
            // becomes "oldenburg autumn fair" and gets the oldenburg drawable. A name with no
            // keyword leaves the value at -1.
            if (item.name().toLowerCase().contains("messe bremen")) {
                imagePlaceholder = R.drawable.bremen_small;
            } else if (item.name().toLowerCase().contains("oldenburg")) {
                imagePlaceholder = R.drawable.oldenburg_small;
            } else if (item.name().toLowerCase().contains("virtuelle messe")) {
                imagePlaceholder = R.drawable.virtuell_small;
            } else if (item.name().toLowerCase().contains("wilhelmshaven")) {
                imagePlaceholder = R.drawable.wilhelmshaven_small;
            } else if (item.name().toLowerCase().contains("bremerhaven")) {
                imagePlaceholder = R.drawable.bremerhaven_small;
            }

            // The primary color is given as the fallback, including when imagePlaceholder is still
            // -1.
            Image.load()
                    .target(imagePlaceholder)
                    .fallback(R.color.primary)
                    .into(ivImage);
        }
    }
}

/*
 * Lists the start screen's destinations in a RecyclerView, with each row's height set to about a
 * third of the list's height minus a divider. createViewHolder makes a Holder and defers the
 * height change until just before the row is first drawn. onBindItem then fills the row's caption,
 * its ripple background colour and its tinted icon from a Destination.
 */
package de.lanvivex.job4u.views.start;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bravenix.ui.model.RvBaseAdapter;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.utils.Compat;
import de.lanvivex.job4u.utils.Views;

/**
 * Shows all {@link Destination}s of the StartScreen in a RecyclerView.
 */
public class StartRvAdapter extends RvBaseAdapter<Destination> {

    /**
     * This is the fraction of the parent's height given to each row. For example, a 900 px parent
     * gives (int)(900 * 0.3333) = 299 px before the divider is subtracted.
     */
    private static final float ITEM_HEIGHT_FACTOR = 0.3333f;

    @Override
    protected RvBaseHolder<Destination> createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        final Holder holder = new Holder(inflater, parent);

        // The divider size is read in pixels once per holder and captured by the lambda below.
        final int dividerSize = parent.getResources().getDimensionPixelSize(R.dimen.start_divider_size);

        // use this to set the item height of the RecyclerView dynamically
        // adjust the height of each item based on the parent's height
        Views.doOnceBeforeDraw(holder.itemView, () -> {
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            // For example, with a 900 px parent and a 6 px divider, this gives 299 - 6 = 293 px.
            params.height = (int) (parent.getHeight() * ITEM_HEIGHT_FACTOR) - dividerSize;
            holder.itemView.setLayoutParams(params);
            // Changing the height on the existing params alone does not trigger a new layout pass,
            // so the row is asked to lay out again.
            holder.itemView.requestLayout();
        });

        return holder;
    }

    protected static final class Holder extends RvBaseHolder<Destination> {

        @BindView(R.id.ripple_layout)
        MaterialRippleLayout layoutRipple;

        @BindView(R.id.tv_item)
        TextView tvCaption;

        @BindView(R.id.iv_item)
        ImageView ivIcon;

        Holder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater, parent, R.layout.item_start);
        }

        @Override
        protected void onBindItem(@NonNull Destination destination) {
            // The caption text comes from the destination using the caption view's context. The
            // background is a colour resource, and the icon is tinted with the text_start colour.
            tvCaption.setText(destination.caption(tvCaption.getContext()));
            layoutRipple.setRippleBackground(Compat.getColor(getContext(), destination.background));
            ivIcon.setImageDrawable(Compat.tintedDrawable(getContext(), destination.icon, R.color.text_start));
        }
    }
}

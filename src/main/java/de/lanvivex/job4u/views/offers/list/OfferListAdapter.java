/*
 * Adapter for offer rows. Each holder is inflated from item_offer, and binding an offer sets its
 * name as the title and its colour as the header background. It then loads the offer's image, with
 * primary as the fallback.
 */
package de.lanvivex.job4u.views.offers.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bravenix.ui.model.RvBaseAdapter;
import com.bravenix.ui.model.RvBaseHolder;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.utils.Image;

final class OfferListAdapter extends RvBaseAdapter<Offer> {
    /**
     * viewType is ignored, because every row uses the same layout.
     */
    @Override protected RvBaseHolder<Offer> createViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int viewType) {
        return new Holder(inflater, parent);
    }

    static final class Holder extends RvBaseHolder<Offer> {
        @BindView(R.id.ripple_layout) MaterialRippleLayout layoutRipple;
        @BindView(R.id.iv_image) ImageView ivImage;
        @BindView(R.id.ll_header) LinearLayout llHeader;
        @BindView(R.id.tv_title) TextView tvTitle;

        Holder(final LayoutInflater inflater, final ViewGroup container) {
            super(inflater, container, R.layout.item_offer);
        }

        @Override protected void onBindItem(final Offer offer) {
            tvTitle.setText(offer.name());
            // offer.color() is passed directly as a colour int, not as a resource id.
            llHeader.setBackgroundColor(offer.color());

            Image.load().target(offer.imageUrl())
                    .fallback(R.color.primary)
                    .into(ivImage);
        }
    }
}

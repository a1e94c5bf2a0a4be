/*
 * Binds an offer row holder's four views by id from the row's root view, and fails if any view is
 * missing or of the wrong type. Unbind nulls those fields and marks the binding as cleared, so a
 * second call throws. Unlike the activity binding, there is no base binding and no click listener
 * to undo.
 */
package de.lanvivex.job4u.views.offers.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import de.lanvivex.job4u.R;

public final class OfferListAdapter$Holder_ViewBinding implements Unbinder {
    private OfferListAdapter.Holder target;

    public OfferListAdapter$Holder_ViewBinding(OfferListAdapter.Holder target, View source) {
        this.target = target;

        target.layoutRipple = Utils.findRequiredViewAsType(source, R.id.ripple_layout, "field 'layoutRipple'", MaterialRippleLayout.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        OfferListAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind is caught by the check
        // above.
        this.target = null;

        target.layoutRipple = null;
        target.ivImage = null;
        target.llHeader = null;
        target.tvTitle = null;
    }
}

/*
 * Connects a StartRvAdapter.Holder to the views in its item layout. The constructor looks up the
 * ripple layout, caption and icon by id and assigns them to the holder's fields, and unbind sets
 * those fields back to null. A binding can be cleared only once.
 */
package de.lanvivex.job4u.views.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import de.lanvivex.job4u.R;

public final class StartRvAdapter$Holder_ViewBinding implements Unbinder {
  private StartRvAdapter.Holder target;

  public StartRvAdapter$Holder_ViewBinding(StartRvAdapter.Holder target, View source) {
    this.target = target;

    target.layoutRipple = Utils.findRequiredViewAsType(source, R.id.ripple_layout, "field 'layoutRipple'", MaterialRippleLayout.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvCaption'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StartRvAdapter.Holder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRipple = null;
    target.tvCaption = null;
    target.ivIcon = null;
  }
}

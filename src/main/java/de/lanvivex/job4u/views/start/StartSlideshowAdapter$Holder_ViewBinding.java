/*
 * Connects a StartSlideshowAdapter.Holder to the image, caption and subline views of its page
 * layout. The constructor finds each view by id and assigns it, and unbind nulls those fields.
 * Calling unbind a second time throws.
 */
package de.lanvivex.job4u.views.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lanvivex.job4u.R;

public final class StartSlideshowAdapter$Holder_ViewBinding implements Unbinder {
  private StartSlideshowAdapter.Holder target;

  public StartSlideshowAdapter$Holder_ViewBinding(StartSlideshowAdapter.Holder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvCaption = Utils.findRequiredViewAsType(source, R.id.tv_caption, "field 'tvCaption'", TextView.class);
    target.tvSubline = Utils.findRequiredViewAsType(source, R.id.tv_subline, "field 'tvSubline'", TextView.class);
  }

  @Override
  public void unbind() {
    StartSlideshowAdapter.Holder target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvCaption = null;
    target.tvSubline = null;
  }
}

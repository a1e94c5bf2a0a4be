/*
 * Connects each annotated view field of an EventListAdapter.Holder to the child view with the
 * matching id inside the inflated row. The constructor assigns every field at once. unbind nulls
 * them again and may run only once per binding.
 */
package de.lanvivex.job4u.views.events.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import de.lanvivex.job4u.R;

public final class EventListAdapter$Holder_ViewBinding implements Unbinder {
  /**
   * Holding the target lets unbind reach the fields; null here marks the bindings as already
   * released.
   */
  private EventListAdapter.Holder target;

  public EventListAdapter$Holder_ViewBinding(EventListAdapter.Holder target, View source) {
    this.target = target;

    // The quoted field name only feeds the exception Butterknife throws when the id is absent from
    // the row or the view has another type.
    target.layoutRipple = Utils.findRequiredViewAsType(source, R.id.ripple_layout, "field 'layoutRipple'", MaterialRippleLayout.class);
    target.lHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'lHead'", LinearLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSubline = Utils.findRequiredViewAsType(source, R.id.tv_title_subline, "field 'tvTitleSubline'", TextView.class);
    target.tvStartDay = Utils.findRequiredViewAsType(source, R.id.tv_start_day, "field 'tvStartDay'", TextView.class);
    target.tvStartMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_start_month_year, "field 'tvStartMonthYear'", TextView.class);
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_end_day, "field 'tvEndDay'", TextView.class);
    target.tvEndMonthYear = Utils.findRequiredViewAsType(source, R.id.tv_end_month_year, "field 'tvEndMonthYear'", TextView.class);
  }

  @Override
  public void unbind() {
    EventListAdapter.Holder target = this.target;
    // A second unbind fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRipple = null;
    target.lHead = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvTitleSubline = null;
    target.tvStartDay = null;
    target.tvStartMonthYear = null;
    target.tvEndDay = null;
    target.tvEndMonthYear = null;
  }
}

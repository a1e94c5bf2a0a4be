/*
 * Binds a category holder's tvText to the R.id.tv_text view of its row and clears that field again
 * on unbind.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lanvivex.job4u.R;

public final class ExhibitorListRvAdapter$CategoryHolder_ViewBinding implements Unbinder {
  private ExhibitorListRvAdapter.CategoryHolder target;

  public ExhibitorListRvAdapter$CategoryHolder_ViewBinding(ExhibitorListRvAdapter.CategoryHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row has no such view.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitorListRvAdapter.CategoryHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
  }
}

/*
 * Binds an item holder's tvName to the R.id.tv_name view of its row and clears it on unbind.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lanvivex.job4u.R;

public final class ExhibitorListRvAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ExhibitorListRvAdapter.ItemHolder target;

  public ExhibitorListRvAdapter$ItemHolder_ViewBinding(ExhibitorListRvAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the row lacks this view.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ExhibitorListRvAdapter.ItemHolder target = this.target;
    // Since target is nulled on the first unbind, any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}

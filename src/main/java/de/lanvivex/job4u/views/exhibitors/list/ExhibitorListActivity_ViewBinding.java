/*
 * Binds ExhibitorListActivity's tab layout and text colour from a root view, after the base
 * ListActivity bindings. The one-argument constructor uses the window's decor view as that root.
 * unbind clears layoutTabs before the base bindings. A second unbind throws IllegalStateException.
 * textColor is an int, so it stays set.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.internal.Utils;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.list.ListActivity_ViewBinding;

public class ExhibitorListActivity_ViewBinding extends ListActivity_ViewBinding {
  private ExhibitorListActivity target;

  @UiThread
  public ExhibitorListActivity_ViewBinding(ExhibitorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorListActivity_ViewBinding(ExhibitorListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Fails at once if the layout has no layout_tabs view of type TabLayout.
    target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'layoutTabs'", TabLayout.class);
    target.textColor = ContextCompat.getColor(source.getContext(), R.color.text_start);
  }

  @Override
  public void unbind() {
    ExhibitorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTabs = null;

    super.unbind();
  }
}

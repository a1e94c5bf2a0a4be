/*
 * Looks up the list screen's views by id inside a source view and assigns them to the activity's
 * fields, failing if any view is missing or of the wrong type. unbind clears those fields and then
 * lets the base binding clear its own.
 */
package de.lanvivex.job4u.views.base.list;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.bravenix.ui.Rv;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class ListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ListActivity target;

  public ListActivity_ViewBinding(ListActivity target) {
    // Without an explicit source, the activity window's decor view is the root searched for the
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  public ListActivity_ViewBinding(ListActivity target, View source) {
    // The base binding runs first and binds the fields it handles before these list fields.
    super(target, source);
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layoutList = Utils.findRequiredViewAsType(source, R.id.layout_list, "field 'layoutList'", FrameLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'list'", Rv.class);
    target.buttonFab = Utils.findRequiredViewAsType(source, R.id.button_fab, "field 'buttonFab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ListActivity target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.layoutList = null;
    target.list = null;
    target.buttonFab = null;

    // This class's fields are cleared before the base binding's fields.
    super.unbind();
  }
}

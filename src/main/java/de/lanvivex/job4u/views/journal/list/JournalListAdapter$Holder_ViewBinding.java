/*
 * Fills the view fields of a JournalListAdapter.Holder from its item layout and resolves its
 * default color and title once. Each view is looked up by id and cast to the declared type.
 * unbind() clears only the view references, so the color and string values stay set.
 */
package de.lanvivex.job4u.views.journal.list;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialripple.MaterialRippleLayout;

import de.lanvivex.job4u.R;

public final class JournalListAdapter$Holder_ViewBinding implements Unbinder {
  private JournalListAdapter.Holder target;

  public JournalListAdapter$Holder_ViewBinding(JournalListAdapter.Holder target, 
      View source) {
    // Kept so that unbind() knows which holder to clear; null marks the binding as already
    // cleared.
    this.target = target;

    // Each lookup fails if the layout lacks the id or the view has another type, so the layout and
    // the fields must stay in step.
    target.rippleLayout = Utils.findRequiredViewAsType(source, R.id.ripple_layout, "field 'rippleLayout'", MaterialRippleLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageButton.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    target.defaultBackgroundColor = ContextCompat.getColor(context, R.color.journal_list_default_background);
    target.defaultJournalTitle = res.getString(R.string.journal_list_default_title);
  }

  @Override
  public void unbind() {
    JournalListAdapter.Holder target = this.target;
    // A second unbind() throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rippleLayout = null;
    target.tvTitle = null;
    target.tvCreated = null;
    target.ivSelected = null;
    target.ivBackground = null;
  }
}

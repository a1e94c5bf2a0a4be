/*
 * Looks up the created-date and text views of a text entry holder and stores them in its fields.
 * Unbind clears them and may run only once.
 */
package de.lanvivex.job4u.views.journal.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.lanvivex.job4u.R;

public class JournalEntryRvAdapter$TextHolder_ViewBinding implements Unbinder {
  private JournalEntryRvAdapter.TextHolder target;

  public JournalEntryRvAdapter$TextHolder_ViewBinding(JournalEntryRvAdapter.TextHolder target,
      View source) {
    this.target = target;

    target.tvCreated = Utils.findRequiredViewAsType(source, R.id.tv_created, "field 'tvCreated'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    JournalEntryRvAdapter.TextHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreated = null;
    target.tvText = null;
  }
}

/*
 * Binds the photo holder's image, error label and progress bar from its item view, after the
 * parent binding has bound the date and text views. Unbind clears this class's own fields first
 * and then lets the parent clear its fields.
 */
package de.lanvivex.job4u.views.journal.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.lanvivex.job4u.R;

public final class JournalEntryRvAdapter$PhotoHolder_ViewBinding extends JournalEntryRvAdapter$TextHolder_ViewBinding {
  private JournalEntryRvAdapter.PhotoHolder target;

  public JournalEntryRvAdapter$PhotoHolder_ViewBinding(JournalEntryRvAdapter.PhotoHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws at bind time when the layout lacks the id, instead of leaving the
    // field null.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvImageError = Utils.findRequiredViewAsType(source, R.id.tv_photo_error, "field 'tvImageError'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    JournalEntryRvAdapter.PhotoHolder target = this.target;
    // Unbinding twice is an error, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvImageError = null;
    target.progressBar = null;

    super.unbind();
  }
}

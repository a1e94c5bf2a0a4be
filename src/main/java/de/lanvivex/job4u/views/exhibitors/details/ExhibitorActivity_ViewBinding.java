/*
 * Connects ExhibitorActivity's view fields to the views in its layout, and wires its favourite
 * button to onFavouriteClicked. The constructor fills the fields after the base binding has run.
 * unbind clears them and then hands over to the base class, and it may run only once.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class ExhibitorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ExhibitorActivity target;

  /**
   * Kept separately from the target's field, so unbind can still remove the click listener after
   * that field is nulled.
   */
  private View viewButtonFavourite;

  @UiThread
  public ExhibitorActivity_ViewBinding(ExhibitorActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExhibitorActivity_ViewBinding(final ExhibitorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view has another type;
    // the quoted text only labels that error message.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvWebsite = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tvWebsite'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvJobs = Utils.findRequiredViewAsType(source, R.id.tv_jobs, "field 'tvJobs'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_favourite, "field 'buttonFavourite' and method 'onFavouriteClicked'");
    target.buttonFavourite = Utils.castView(view, R.id.button_favourite, "field 'buttonFavourite'", Button.class);
    viewButtonFavourite = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onFavouriteClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavouriteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ExhibitorActivity target = this.target;
    // Nulling target first makes a second unbind call fail here, before it can touch fields that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.tvWebsite = null;
    target.tvEmail = null;
    target.tvContact = null;
    target.tvJobs = null;
    target.buttonFavourite = null;

    viewButtonFavourite.setOnClickListener(null);
    viewButtonFavourite = null;

    super.unbind();
  }
}

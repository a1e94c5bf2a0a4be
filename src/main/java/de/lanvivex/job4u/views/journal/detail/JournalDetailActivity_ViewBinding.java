/*
 * Connects a JournalDetailActivity to its layout. The constructor looks up required views under a
 * root view and stores them in the activity's fields. It also attaches debounced click listeners
 * that call the activity's handler methods, and copies colors and strings from resources into
 * further fields. The add-note and add-photo actions can each be reached from two views that call
 * the same handler. The six listened views are kept here so that unbind can later detach their
 * listeners. unbind may run once; it clears the activity's view fields and then hands over to the
 * base binding.
 */
package de.lanvivex.job4u.views.journal.detail;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravenix.ui.Rv;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class JournalDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JournalDetailActivity target;

  private View view2131296323;

  private View view2131296313;

  private View view2131296314;

  private View view2131296552;

  private View view2131296315;

  private View view2131296553;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public JournalDetailActivity_ViewBinding(JournalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JournalDetailActivity_ViewBinding(final JournalDetailActivity target, View source) {
    // Lets the base binding handle its part with the same target and root before the fields below
    // are set.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent under
    // the root or the view has another type, so a layout change surfaces as soon as the binding is
    // built.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBar'", AppBarLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarContent = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_content, "field 'toolbarContent'", LinearLayout.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.layoutButtons = Utils.findRequiredViewAsType(source, R.id.layout_buttons, "field 'layoutButtons'", LinearLayout.class);
    // This view is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.button_show_favourites, "field 'buttonFavourites' and method 'onShowFavouritesClicked'");
    target.buttonFavourites = Utils.castView(view, R.id.button_show_favourites, "field 'buttonFavourites'", AppCompatButton.class);
    view2131296323 = view;
    // The debouncing listener filters rapid repeat taps before calling the handler; the anonymous
    // class captures the activity, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowFavouritesClicked();
      }
    });
    target.tvEmptyList = Utils.findRequiredViewAsType(source, R.id.tv_journal_detail_empty, "field 'tvEmptyList'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvEntries = Utils.findRequiredViewAsType(source, R.id.rv_entries, "field 'rvEntries'", Rv.class);
    view = Utils.findRequiredView(source, R.id.button_add_event, "method 'onAddEventClicked'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddEventClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_note, "method 'onAddNoteClicked'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClicked();
      }
    });
    // The text label beside the note button calls the same handler, so tapping either one has the
    // same effect.
    view = Utils.findRequiredView(source, R.id.text_add_note, "method 'onAddNoteClicked'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_add_photo, "method 'onAddPhotoClicked'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_add_photo, "method 'onAddPhotoClicked'");
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddPhotoClicked();
      }
    });

    // Colors and strings come from the root's context, so they follow that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.textColor = ContextCompat.getColor(context, R.color.text_start);
    target.appBarColor = ContextCompat.getColor(context, R.color.journal_detail_appbar);
    target.defaultToolbarText = res.getString(R.string.journal_detail_toolbar_defaulttitle);
    target.missingEventText = res.getString(R.string.journal_detail_event_missing);
    target.buttonAnimationTag = res.getString(R.string.journal_detail_buttons_animation_tag);
  }

  @Override
  public void unbind() {
    JournalDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.collapsingToolbar = null;
    target.toolbar = null;
    target.toolbarContent = null;
    target.etTitle = null;
    target.etDescription = null;
    target.layoutButtons = null;
    target.buttonFavourites = null;
    target.tvEmptyList = null;
    target.progressBar = null;
    target.rvEntries = null;

    // Detaching each listener drops its captured reference to the activity; the kept views are
    // nulled afterwards.
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
    view2131296313.setOnClickListener(null);
    view2131296313 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;

    // The base binding is cleared last, after this class's own fields.
    super.unbind();
  }
}

/*
 * Binds an EventDetailActivity to its layout. The constructor looks up the plan button container
 * and five floating action buttons in the source view, stores them in the activity's fields, and
 * wires each button's click to one activity method. It also reads a tint colour from resources.
 * The superclass binding runs first, so the web view parts are bound before these. Each clicked
 * view is kept in a field here so unbind can detach its listener later. Unbind works once, and
 * afterwards the activity's bound fields are null again.
 */
package de.lanvivex.job4u.views.events.detail;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.webview.WebViewActivity_ViewBinding;

public class EventDetailActivity_ViewBinding extends WebViewActivity_ViewBinding {
  private EventDetailActivity target;
  private View view2131296321;
  private View view2131296314;
  private View view2131296315;
  private View view2131296322;
  private View view2131296319;

  /**
   * Searches the activity's whole window decor view. The ids must already be in that hierarchy, so
   * the activity's layout has to be set before this runs.
   */
  @UiThread
  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required view, like the buttons below: a layout without this id makes binding fail at once.
    target.layoutPlanButtons = Utils.findRequiredViewAsType(source, R.id.l_plan_buttons, "field 'layoutPlanButtons'", LinearLayout.class);
    // Each button goes through the same three steps: find the view (failing if the id is missing),
    // cast it to FloatingActionButton for the field (failing on a wrong type), and keep the raw
    // view so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.button_journal, "field 'buttonJournal' and method 'onAddJournalClicked'");
    target.buttonJournal = Utils.castView(view, R.id.button_journal, "field 'buttonJournal'", FloatingActionButton.class);
    view2131296321 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a rapid
    // double tap reaches onAddJournalClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddJournalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_note, "field 'buttonNote' and method 'onAddNoteClicked'");
    target.buttonNote = Utils.castView(view, R.id.button_note, "field 'buttonNote'", FloatingActionButton.class);
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddNoteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_photo, "field 'buttonPhoto' and method 'onAddPhotoClicked'");
    target.buttonPhoto = Utils.castView(view, R.id.button_photo, "field 'buttonPhoto'", FloatingActionButton.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_plan, "field 'buttonPlan' and method 'onPlanButtonClicked'");
    target.buttonPlan = Utils.castView(view, R.id.button_plan, "field 'buttonPlan'", FloatingActionButton.class);
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPlanButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_exhibitors, "field 'buttonExhibitors' and method 'onExhibitorsButtonClicked'");
    target.buttonExhibitors = Utils.castView(view, R.id.button_exhibitors, "field 'buttonExhibitors'", FloatingActionButton.class);
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onExhibitorsButtonClicked();
      }
    });

    // The colour is resolved through the source view's context; ContextCompat makes the lookup
    // work on all API levels.
    Context context = source.getContext();
    target.iconTint = ContextCompat.getColor(context, R.color.text_start);
  }

  @Override
  public void unbind() {
    // Copying target into a local and nulling the field first makes a second unbind throw instead
    // of clearing everything twice.
    EventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPlanButtons = null;
    target.buttonJournal = null;
    target.buttonNote = null;
    target.buttonPhoto = null;
    target.buttonPlan = null;
    target.buttonExhibitors = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // nulled above.
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;

    // The superclass unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}

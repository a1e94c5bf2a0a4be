/*
 * Binds the activity's view fields from the layout: each lookup by id must find a view of the
 * expected type, and iconTint is read from a colour resource. The one-argument constructor uses
 * the window's decor view as the lookup root. unbind reverses the binding by setting the view
 * fields to null, and it may run only once.
 */
package de.lanvivex.job4u.views.events.plansvg;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.karumi.expandableselector.ExpandableSelector;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class EventPlanSvgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EventPlanSvgActivity target;

  @UiThread
  public EventPlanSvgActivity_ViewBinding(EventPlanSvgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPlanSvgActivity_ViewBinding(EventPlanSvgActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    target.expandableSelector = Utils.findRequiredViewAsType(source, R.id.es_pages, "field 'expandableSelector'", ExpandableSelector.class);
    target.buttonJournal = Utils.findRequiredViewAsType(source, R.id.button_journal, "field 'buttonJournal'", FloatingActionButton.class);
    target.buttonNote = Utils.findRequiredViewAsType(source, R.id.button_add_note, "field 'buttonNote'", FloatingActionButton.class);
    target.buttonPhoto = Utils.findRequiredViewAsType(source, R.id.button_add_photo, "field 'buttonPhoto'", FloatingActionButton.class);
    target.buttonDetails = Utils.findRequiredViewAsType(source, R.id.button_details, "field 'buttonDetails'", FloatingActionButton.class);
    target.buttonExhibitors = Utils.findRequiredViewAsType(source, R.id.button_exhibitors, "field 'buttonExhibitors'", FloatingActionButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // iconTint is a primitive colour value, so unbind leaves it in place.
    target.iconTint = ContextCompat.getColor(source.getContext(), R.color.text_start);
  }

  @Override
  public void unbind() {
    EventPlanSvgActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.expandableSelector = null;
    target.buttonJournal = null;
    target.buttonNote = null;
    target.buttonPhoto = null;
    target.buttonDetails = null;
    target.buttonExhibitors = null;
    target.progressBar = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}

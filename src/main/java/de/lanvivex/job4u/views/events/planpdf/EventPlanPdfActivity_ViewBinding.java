/*
 * Binds the plan screen's views to the activity's package-private fields and clears them again.
 * Both constructors bind through the base class first, then look up six views by id, where
 * findRequiredViewAsType fails if a view is missing or of the wrong type, and then read the icon
 * tint color. unbind works once: it nulls the fields and then lets the base class unbind, and a
 * second call throws IllegalStateException.
 */
package de.lanvivex.job4u.views.events.planpdf;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.internal.Utils;

import com.karumi.expandableselector.ExpandableSelector;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.pdf.PdfReaderActivity_ViewBinding;

public class EventPlanPdfActivity_ViewBinding extends PdfReaderActivity_ViewBinding {
  private EventPlanPdfActivity target;

  public EventPlanPdfActivity_ViewBinding(EventPlanPdfActivity target) {
    // The decor view must already contain the inflated layout, so this constructor only works
    // after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public EventPlanPdfActivity_ViewBinding(EventPlanPdfActivity target, View source) {
    super(target, source);

    this.target = target;

    target.expandableSelector = Utils.findRequiredViewAsType(source, R.id.es_pages, "field 'expandableSelector'", ExpandableSelector.class);
    target.buttonJournal = Utils.findRequiredViewAsType(source, R.id.button_journal, "field 'buttonJournal'", FloatingActionButton.class);
    target.buttonNote = Utils.findRequiredViewAsType(source, R.id.button_add_note, "field 'buttonNote'", FloatingActionButton.class);
    target.buttonPhoto = Utils.findRequiredViewAsType(source, R.id.button_add_photo, "field 'buttonPhoto'", FloatingActionButton.class);
    target.buttonDetails = Utils.findRequiredViewAsType(source, R.id.button_details, "field 'buttonDetails'", FloatingActionButton.class);
    target.buttonExhibitors = Utils.findRequiredViewAsType(source, R.id.button_exhibitors, "field 'buttonExhibitors'", FloatingActionButton.class);

    Context context = source.getContext();
    // ContextCompat resolves the color for the view's context, including platform versions that
    // lack Context.getColor.
    target.iconTint = ContextCompat.getColor(context, R.color.text_start);
  }

  @Override public void unbind() {
    EventPlanPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.expandableSelector = null;
    target.buttonJournal = null;
    target.buttonNote = null;
    target.buttonPhoto = null;
    target.buttonDetails = null;
    target.buttonExhibitors = null;

    super.unbind();
  }
}

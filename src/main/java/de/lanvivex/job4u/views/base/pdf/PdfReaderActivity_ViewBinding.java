/*
 * Connects the activity's view fields to the views with matching ids in the layout, and sends
 * clicks on the floating action button to onFabClicked through a DebouncingOnClickListener. Each
 * lookup is a required one, so the layout must contain every id with the expected type.
 */
package de.lanvivex.job4u.views.base.pdf;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravenix.mupdf.PdfView;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class PdfReaderActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PdfReaderActivity target;

  private View buttonFabView;

  @UiThread
  public PdfReaderActivity_ViewBinding(PdfReaderActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PdfReaderActivity_ViewBinding(final PdfReaderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PdfView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_fab, "field 'buttonFab' and method 'onFabClicked'");
    target.buttonFab = Utils.castView(view, R.id.button_fab, "field 'buttonFab'", FloatingActionButton.class);
    buttonFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFabClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PdfReaderActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.pdfView = null;
    target.progressBar = null;
    target.buttonFab = null;

    // Removes the click listener so the released activity is no longer called.
    buttonFabView.setOnClickListener(null);
    buttonFabView = null;

    super.unbind();
  }
}

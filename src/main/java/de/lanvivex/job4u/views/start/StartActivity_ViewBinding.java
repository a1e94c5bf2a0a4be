/*
 * Connects StartActivity's view fields to the views of its layout and the toolbar button to
 * onToolbarButtonClicked. The constructor looks up each view by id under the given root, which
 * defaults to the window's decor view, and fails at once if a required view is missing or has the
 * wrong type. unbind undoes this by clearing every field and the click listener, and it can run
 * only once per binding.
 */
package de.lanvivex.job4u.views.start;

import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravenix.slideshow.ClickableViewPager;
import com.bravenix.ui.Rv;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class StartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StartActivity target;

  /**
   * Kept so that unbind can remove the click listener from the toolbar button.
   */
  private View view2131296324;

  @UiThread
  public StartActivity_ViewBinding(StartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartActivity_ViewBinding(final StartActivity target, View source) {
    super(target, source);

    this.target = target;

    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.slideshow = Utils.findRequiredViewAsType(source, R.id.slideshow_news, "field 'slideshow'", ClickableViewPager.class);
    target.tvSlideshowEmpty = Utils.findRequiredViewAsType(source, R.id.tv_slideshow_empty, "field 'tvSlideshowEmpty'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'navigationView'", NavigationView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list_start, "field 'list'", Rv.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view2131296324 = Utils.findRequiredView(source, R.id.button_toolbar, "method 'onToolbarButtonClicked'");
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // toggles the drawer only once.
    view2131296324.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StartActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.slideshow = null;
    target.tvSlideshowEmpty = null;
    target.navigationView = null;
    target.list = null;
    target.progressBar = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;

    super.unbind();
  }
}

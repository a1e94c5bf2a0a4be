/*
 * Binds WebViewActivity's views and toolbar color on construction and nulls them again on unbind.
 * Required views throw if absent, while the floating button is optional. unbind can run only once;
 * a second call throws IllegalStateException.
 */
package de.lanvivex.job4u.views.base.webview;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import de.lanvivex.job4u.R;
import de.lanvivex.job4u.views.base.BaseActivity_ViewBinding;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The window's decor view is the search root, so every view is looked up in the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutLogo = Utils.findRequiredViewAsType(source, R.id.l_logo, "field 'layoutLogo'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", android.webkit.WebView.class);
    // The optional lookup leaves buttonFab null when the layout has no button_fab.
    target.buttonFab = Utils.findOptionalViewAsType(source, R.id.button_fab, "field 'buttonFab'", FloatingActionButton.class);
    Context context = source.getContext();
    target.toolbarColor = ContextCompat.getColor(context, R.color.text_toolbar);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail.
    this.target = null;

    // toolbarColor is a primitive and keeps its value.
    target.toolbar = null;
    target.layoutLogo = null;
    target.progressBar = null;
    target.webView = null;
    target.buttonFab = null;

    super.unbind();
  }
}

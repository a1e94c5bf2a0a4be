/*
 * A web view screen whose only addition to WebViewActivity is how its presenter is made.
 * createPresenter builds a DefaultWebViewComponent on top of the given app component and takes its
 * DefaultWebViewPresenter.
 */
package de.lanvivex.job4u.views.webview;

import android.support.annotation.NonNull;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.views.base.webview.WebView;
import de.lanvivex.job4u.views.base.webview.WebViewActivity;

public class DefaultWebViewActivity extends WebViewActivity<WebView, DefaultWebViewPresenter>
        implements WebView {

    @Override
    protected DefaultWebViewPresenter createPresenter(@NonNull AppComponent appComponent) {
        // A new component is built on every call.
        return DaggerDefaultWebViewComponent.builder()
                .appComponent(appComponent)
                .build()
                .presenter();
    }
}

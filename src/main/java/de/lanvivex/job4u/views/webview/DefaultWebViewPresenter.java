/*
 * A presenter for the default web view whose behaviour all comes from WebViewPresenter. Its
 * injectable constructor lets Dagger create it.
 */
package de.lanvivex.job4u.views.webview;

import de.lanvivex.job4u.views.base.webview.WebView;
import de.lanvivex.job4u.views.base.webview.WebViewPresenter;

import javax.inject.Inject;

public class DefaultWebViewPresenter extends WebViewPresenter<WebView> {

    @Inject
    DefaultWebViewPresenter() {
        super();
    }
}

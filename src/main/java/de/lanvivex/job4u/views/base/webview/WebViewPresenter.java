/*
 * Base presenter for web views that hides the loading indicator whenever its view detaches.
 */
package de.lanvivex.job4u.views.base.webview;

import net.grandcentrix.thirtyinch.TiPresenter;

public abstract class WebViewPresenter<V extends WebView> extends TiPresenter<V> {


    @Override protected void onDetachView() {
        super.onDetachView();

        getView().hideLoading();
    }

}

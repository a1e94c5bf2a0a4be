package de.lanvivex.job4u.views.pdf;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.views.base.loading.LoadingView;
import de.lanvivex.job4u.views.base.pdf.PdfReaderActivity;

import net.grandcentrix.thirtyinch.TiPresenter;

/**
 * The PDF reader for links that WebViewActivity opens; all behaviour comes from
 * PdfReaderActivity with its default layout, and the presenter has nothing to do.
 */
public class PdfActivity extends PdfReaderActivity<LoadingView, TiPresenter<LoadingView>> {

    /**
     * A new presenter on each call; it has no behaviour and keeps no state.
     */
    @Override
    protected TiPresenter<LoadingView> createPresenter(AppComponent appComponent) {
        return new TiPresenter<LoadingView>() {
        };
    }
}

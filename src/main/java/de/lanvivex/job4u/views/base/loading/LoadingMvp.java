/*
 * Wraps a Single so that the presenter's view shows loading on subscribe and hides it when the
 * Single succeeds or fails. The view is fetched from the presenter at each event, so a view
 * detached at that moment is skipped.
 */
package de.lanvivex.job4u.views.base.loading;

import io.reactivex.SingleTransformer;

import net.grandcentrix.thirtyinch.TiPresenter;

public final class LoadingMvp {

    private LoadingMvp() {
        // Holds only static helpers; even a reflective instantiation fails.
        throw new AssertionError();
    }

    public static <T> SingleTransformer<T, T> handleLoading(TiPresenter<? extends LoadingView> presenter) {
        return source -> source
                .doOnSubscribe(disposable -> {
                    LoadingView view = presenter.getView();
                    if (view != null) {
                        view.showLoading();
                    }
                })
                .doOnEvent((next, error) -> {
                    LoadingView view = presenter.getView();
                    if (view != null) {
                        view.hideLoading();
                    }
                });
    }
}

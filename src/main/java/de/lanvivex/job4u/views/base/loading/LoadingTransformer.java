/*
 * Same show and hide wrapping as LoadingMvp, but for one view captured when the transformer is
 * created; a null view turns it into a pass-through.
 */
package de.lanvivex.job4u.views.base.loading;

import io.reactivex.SingleTransformer;

public final class LoadingTransformer {

    private LoadingTransformer() {
        throw new AssertionError();
    }

    public static <T> SingleTransformer<T, T> handleLoading(LoadingView view) {
        return upstream -> upstream
                .doOnSubscribe(d -> {
                    if (view != null) {
                        view.showLoading();
                    }
                })
                .doOnEvent((v, t) -> {
                    if (view != null) {
                        view.hideLoading();
                    }
                });
    }

}

/*
 * Stand-in for ThirtyInch's RxTiPresenterDisposableHandler (net.grandcentrix.thirtyinch.rx2),
 * which the registry does not serve: view disposables are disposed when the view detaches (at once
 * when no view is attached), the others when the presenter is destroyed.
 */
package net.grandcentrix.thirtyinch.rx2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import net.grandcentrix.thirtyinch.TiPresenter;

public class RxTiPresenterDisposableHandler {

    private final TiPresenter<?> presenter;
    private final CompositeDisposable viewDisposables = new CompositeDisposable();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public RxTiPresenterDisposableHandler(TiPresenter<?> presenter) {
        this.presenter = presenter;
        presenter.doOnDetachView(viewDisposables::clear);
        presenter.doOnDestroy(disposables::dispose);
    }

    public void manageViewDisposable(Disposable disposable) {
        // Disposes at once without a view; ThirtyInch throws IllegalStateException instead.
        if (presenter.isViewAttached()) {
            viewDisposables.add(disposable);
        } else {
            disposable.dispose();
        }
    }

    public void manageDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}

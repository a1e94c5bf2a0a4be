/*
 * Base presenter for list screens; handleLoading gives a Single transformer that shows and hides
 * loading on whichever view is attached when each event fires.
 */
package de.lanvivex.job4u.views.base.list;

import de.lanvivex.job4u.views.base.loading.LoadingMvp;

import io.reactivex.SingleTransformer;

import net.grandcentrix.thirtyinch.TiPresenter;

public abstract class ListPresenter<V extends ListView> extends TiPresenter<V> {

    protected final <T> SingleTransformer<T, T> handleLoading() {
        return LoadingMvp.handleLoading(this);
    }
}

/*
 * Contract for views that can toggle a loading indicator, used by both loading transformers.
 */
package de.lanvivex.job4u.views.base.loading;

import net.grandcentrix.thirtyinch.TiView;

public interface LoadingView extends TiView {

    void showLoading();

    void hideLoading();
}

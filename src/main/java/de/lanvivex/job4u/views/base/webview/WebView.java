/*
 * View contract for web screens: a ThirtyInch view that can also show and hide a loading
 * indicator.
 */
package de.lanvivex.job4u.views.base.webview;

import de.lanvivex.job4u.views.base.loading.LoadingView;

import net.grandcentrix.thirtyinch.TiView;

public interface WebView extends TiView, LoadingView {

}

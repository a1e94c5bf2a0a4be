/*
 * Contract for list screens: a ThirtyInch view that can show and hide loading.
 */
package de.lanvivex.job4u.views.base.list;

import de.lanvivex.job4u.views.base.loading.LoadingView;

import net.grandcentrix.thirtyinch.TiView;

public interface ListView extends TiView, LoadingView {

}

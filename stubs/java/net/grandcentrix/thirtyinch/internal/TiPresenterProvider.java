/*
 * Stand-in for ThirtyInch's presenter factory (net.grandcentrix.thirtyinch), which the registry
 * does not serve: TiActivityPlugin calls it once per activity to build its presenter.
 */
package net.grandcentrix.thirtyinch.internal;

public interface TiPresenterProvider<P> {

    P providePresenter();
}

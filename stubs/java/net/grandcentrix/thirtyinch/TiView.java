/*
 * Stand-in for ThirtyInch's TiView (net.grandcentrix.thirtyinch), which the registry does not
 * serve: the marker interface of the views a TiPresenter talks to.
 */
package net.grandcentrix.thirtyinch;

public interface TiView {
}

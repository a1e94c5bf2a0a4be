/*
 * Contract of the plan screen: a ThirtyInch view that also accepts LoadingView calls.
 */
package de.lanvivex.job4u.views.events.planpdf;

import de.lanvivex.job4u.views.base.loading.LoadingView;

import net.grandcentrix.thirtyinch.TiView;

public interface EventPlanView extends TiView, LoadingView {}

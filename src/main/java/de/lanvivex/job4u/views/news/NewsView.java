/*
 * Marker view contract for the news screen, with no methods beyond TiView.
 */
package de.lanvivex.job4u.views.news;

import net.grandcentrix.thirtyinch.TiView;

public interface NewsView extends TiView {}

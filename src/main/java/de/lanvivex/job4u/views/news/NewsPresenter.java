/*
 * Empty presenter for the news screen, created through its injectable constructor.
 */
package de.lanvivex.job4u.views.news;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiPresenter;

public class NewsPresenter extends TiPresenter<NewsView> {
    @Inject public NewsPresenter() {}
}

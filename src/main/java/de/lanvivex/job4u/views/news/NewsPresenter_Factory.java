/*
 * Dagger factory that creates a new NewsPresenter on each get call. It runs the members injector
 * on that instance before returning it, so every caller gets its own presenter.
 */
package de.lanvivex.job4u.views.news;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
  private final MembersInjector<NewsPresenter> newsPresenterMembersInjector;

  public NewsPresenter_Factory(MembersInjector<NewsPresenter> newsPresenterMembersInjector) {
    this.newsPresenterMembersInjector = newsPresenterMembersInjector;
  }

  @Override
  public NewsPresenter get() {
    // The constructor takes no arguments, so members injection is the only setup applied.
    return MembersInjectors.injectMembers(
        newsPresenterMembersInjector, new NewsPresenter());
  }

  public static Factory<NewsPresenter> create(
      MembersInjector<NewsPresenter> newsPresenterMembersInjector) {
    return new NewsPresenter_Factory(newsPresenterMembersInjector);
  }
}

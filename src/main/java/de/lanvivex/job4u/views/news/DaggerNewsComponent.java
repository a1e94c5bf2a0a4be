/*
 * Supplies NewsPresenter instances. initialize wires the presenter factory with a no-op members
 * injector, and presenter asks that factory on each call; this class keeps no instance of its own.
 * build throws IllegalStateException when appComponent was never called, and appComponent rejects
 * null.
 */
package de.lanvivex.job4u.views.news;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;

import javax.inject.Provider;

public final class DaggerNewsComponent implements NewsComponent {
  private Provider<NewsPresenter> newsPresenterProvider;

  private DaggerNewsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory gets no providers, so nothing from the AppComponent goes into the presenter.
    this.newsPresenterProvider =
        NewsPresenter_Factory.create(MembersInjectors.<NewsPresenter>noOp());
  }

  @Override
  public NewsPresenter presenter() {
    return newsPresenterProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public NewsComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Builds the web view screen's component. presenter() asks DefaultWebViewPresenter_Factory for a
 * presenter, giving it no dependencies and no members injection. The builder still requires an
 * AppComponent before build() and throws IllegalStateException without one, although initialize
 * reads nothing from it. defaultWebViewModule only null-checks its argument and does not keep it.
 */
package de.lanvivex.job4u.views.webview;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;

import javax.inject.Provider;

public final class DaggerDefaultWebViewComponent implements DefaultWebViewComponent {
  private Provider<DefaultWebViewPresenter> defaultWebViewPresenterProvider;

  private DaggerDefaultWebViewComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory is given no providers, so nothing from the parent component reaches the
    // presenter's construction.
    this.defaultWebViewPresenterProvider =
        DefaultWebViewPresenter_Factory.create(MembersInjectors.<DefaultWebViewPresenter>noOp());
  }

  @Override
  public DefaultWebViewPresenter presenter() {
    // There is no caching wrapper, so every call goes to the factory.
    return defaultWebViewPresenterProvider.get();
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public DefaultWebViewComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDefaultWebViewComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op. For more, see https://google.github.io/dagger/unused-modules.
     */
    @Deprecated
    public Builder defaultWebViewModule(DefaultWebViewModule defaultWebViewModule) {
      Preconditions.checkNotNull(defaultWebViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

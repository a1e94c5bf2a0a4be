/*
 * A Dagger factory for DefaultWebViewPresenter. Each get creates a presenter with its no-argument
 * constructor and hands it to the stored MembersInjector, which injects its members. create builds
 * the factory from that injector.
 */
package de.lanvivex.job4u.views.webview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DefaultWebViewPresenter_Factory implements Factory<DefaultWebViewPresenter> {
  private final MembersInjector<DefaultWebViewPresenter> defaultWebViewPresenterMembersInjector;

  public DefaultWebViewPresenter_Factory(
      MembersInjector<DefaultWebViewPresenter> defaultWebViewPresenterMembersInjector) {
    this.defaultWebViewPresenterMembersInjector = defaultWebViewPresenterMembersInjector;
  }

  @Override
  public DefaultWebViewPresenter get() {
    // Nothing is cached, so every call returns a new presenter.
    return MembersInjectors.injectMembers(
        defaultWebViewPresenterMembersInjector, new DefaultWebViewPresenter());
  }

  public static Factory<DefaultWebViewPresenter> create(
      MembersInjector<DefaultWebViewPresenter> defaultWebViewPresenterMembersInjector) {
    return new DefaultWebViewPresenter_Factory(defaultWebViewPresenterMembersInjector);
  }
}

/*
 * A Dagger component that supplies DefaultWebViewPresenter, drawing bindings from AppComponent and
 * DefaultWebViewModule.
 */
package de.lanvivex.job4u.views.webview;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(
        dependencies = AppComponent.class,
        modules = DefaultWebViewModule.class
)
public interface DefaultWebViewComponent {

    DefaultWebViewPresenter presenter();
}

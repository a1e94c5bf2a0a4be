/*
 * Dagger component that builds StartPresenter from dependencies exposed by AppComponent.
 */
package de.lanvivex.job4u.views.start;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(dependencies = AppComponent.class)
public interface StartComponent {
  StartPresenter presenter();
}

/*
 * Dagger component that builds a NewsPresenter, taking its dependencies from AppComponent.
 */
package de.lanvivex.job4u.views.news;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(dependencies = AppComponent.class)
public interface NewsComponent {
    NewsPresenter presenter();
}

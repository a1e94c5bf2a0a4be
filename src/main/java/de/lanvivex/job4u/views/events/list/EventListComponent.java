/*
 * Dagger component that builds EventListPresenter from AppComponent's exposed dependencies.
 */
package de.lanvivex.job4u.views.events.list;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(dependencies = AppComponent.class)
public interface EventListComponent {
    EventListPresenter presenter();
}

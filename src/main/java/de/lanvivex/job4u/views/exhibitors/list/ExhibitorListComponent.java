/*
 * Declares the graph for ExhibitorListPresenter: AppComponent supplies the shared services and
 * ExhibitorListModule supplies the Event.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(
        dependencies = AppComponent.class,
        modules = ExhibitorListModule.class
)
public interface ExhibitorListComponent {

    ExhibitorListPresenter presenter();

}

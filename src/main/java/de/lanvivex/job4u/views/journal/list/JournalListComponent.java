/*
 * Declares a Dagger component that supplies JournalListPresenter using services from AppComponent.
 */
package de.lanvivex.job4u.views.journal.list;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(
        dependencies = AppComponent.class
)
public interface JournalListComponent {

    JournalListPresenter presenter();
}

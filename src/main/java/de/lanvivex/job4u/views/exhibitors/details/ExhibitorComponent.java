package de.lanvivex.job4u.views.exhibitors.details;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

/**
 * Needs AppComponent for shared services and the module for the exhibitor and its event.
 */
@Component(
        dependencies = AppComponent.class,
        modules = ExhibitorModule.class
)
public interface ExhibitorComponent {

    /**
     * Returns a presenter for the exhibitor and event held by the module.
     */
    ExhibitorPresenter presenter();

}

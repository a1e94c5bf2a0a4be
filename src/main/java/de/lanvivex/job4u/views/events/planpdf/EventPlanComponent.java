/*
 * Declares the graph that yields an EventPlanPresenter, using EventPlanModule and depending on
 * AppComponent.
 */
package de.lanvivex.job4u.views.events.planpdf;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(dependencies = AppComponent.class, modules = EventPlanModule.class)
public interface EventPlanComponent {
  EventPlanPresenter presenter();
}

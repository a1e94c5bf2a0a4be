/*
 * Declares the presenter component, which takes its dependencies from AppComponent and
 * EventPlanSvgModule and exposes only the presenter.
 */
package de.lanvivex.job4u.views.events.plansvg;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(dependencies = AppComponent.class, modules = EventPlanSvgModule.class)
public interface EventPlanSvgComponent {
    EventPlanSvgPresenter presenter();
}

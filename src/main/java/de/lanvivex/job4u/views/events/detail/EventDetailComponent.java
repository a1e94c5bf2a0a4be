/*
 * Dagger component that builds an EventDetailPresenter from AppComponent's bindings plus the event
 * supplied by EventDetailModule.
 */
package de.lanvivex.job4u.views.events.detail;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(dependencies = AppComponent.class, modules = EventDetailModule.class)
public interface EventDetailComponent {
  EventDetailPresenter presenter();
}

/*
 * Creates an EventPlanPresenter on each get. It asks the Event provider for its value, calls the
 * constructor and then passes the instance through the members injector. The component hands it a
 * no-op injector, and the presenter has no injected fields, so get returns the constructed
 * instance unchanged.
 */
package de.lanvivex.job4u.views.events.planpdf;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class EventPlanPresenter_Factory implements Factory<EventPlanPresenter> {
  private final MembersInjector<EventPlanPresenter> eventPlanPresenterMembersInjector;

  private final Provider<Event> eventProvider;

  public EventPlanPresenter_Factory(
      MembersInjector<EventPlanPresenter> eventPlanPresenterMembersInjector,
      Provider<Event> eventProvider) {
    this.eventPlanPresenterMembersInjector = eventPlanPresenterMembersInjector;
    this.eventProvider = eventProvider;
  }

  @Override
  public EventPlanPresenter get() {
    return MembersInjectors.injectMembers(
        eventPlanPresenterMembersInjector, new EventPlanPresenter(eventProvider.get()));
  }

  public static Factory<EventPlanPresenter> create(
      MembersInjector<EventPlanPresenter> eventPlanPresenterMembersInjector,
      Provider<Event> eventProvider) {
    return new EventPlanPresenter_Factory(eventPlanPresenterMembersInjector, eventProvider);
  }
}

/*
 * Adapts EventPlanModule.provideEvent to a Factory. get calls the module each time and rejects a
 * null Event with a NullPointerException, so a module built with null fails when the presenter is
 * requested.
 */
package de.lanvivex.job4u.views.events.planpdf;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.models.Event;

public final class EventPlanModule_ProvideEventFactory implements Factory<Event> {
  private final EventPlanModule module;

  public EventPlanModule_ProvideEventFactory(EventPlanModule module) {
    this.module = module;
  }

  @Override
  public Event get() {
    return Preconditions.checkNotNull(
        module.provideEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Event> create(EventPlanModule module) {
    return new EventPlanModule_ProvideEventFactory(module);
  }

  /** Proxies {@link EventPlanModule#provideEvent()}. */
  public static Event proxyProvideEvent(EventPlanModule instance) {
    // Unlike get, the proxy passes a null Event through without a check.
    return instance.provideEvent();
  }
}

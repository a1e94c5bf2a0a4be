/*
 * Adapts EventPlanSvgModule to a Factory. get calls provideEvent on each request and turns a null
 * result into a NullPointerException with the message shown. proxyProvideEvent calls the module
 * directly, without that check.
 */
package de.lanvivex.job4u.views.events.plansvg;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.models.Event;

public final class EventPlanSvgModule_ProvideEventFactory implements Factory<Event> {
  private final EventPlanSvgModule module;

  public EventPlanSvgModule_ProvideEventFactory(EventPlanSvgModule module) {
    this.module = module;
  }

  @Override
  public Event get() {
    return Preconditions.checkNotNull(
        module.provideEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Event> create(EventPlanSvgModule module) {
    return new EventPlanSvgModule_ProvideEventFactory(module);
  }

  /** Proxies {@link EventPlanSvgModule#provideEvent()}. */
  public static Event proxyProvideEvent(EventPlanSvgModule instance) {
    return instance.provideEvent();
  }
}

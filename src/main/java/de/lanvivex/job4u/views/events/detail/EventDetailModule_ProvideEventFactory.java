/*
 * Factory that asks an EventDetailModule for its Event each time get is called; nothing is cached
 * here.
 */
package de.lanvivex.job4u.views.events.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.models.Event;

public final class EventDetailModule_ProvideEventFactory
    implements Factory<Event> {
  private final EventDetailModule module;

  public EventDetailModule_ProvideEventFactory(EventDetailModule module) {
    this.module = module;
  }

  /**
   * Because the provides method is not marked nullable, a module holding a null event makes get
   * fail with a NullPointerException instead of returning null.
   */
  @Override
  public Event get() {
    return Preconditions.checkNotNull(
        module.provideEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Event> create(EventDetailModule module) {
    return new EventDetailModule_ProvideEventFactory(module);
  }

  /** Proxies {@link EventDetailModule#provideEvent()}. */
  public static Event proxyProvideEvent(EventDetailModule instance) {
    return instance.provideEvent();
  }
}

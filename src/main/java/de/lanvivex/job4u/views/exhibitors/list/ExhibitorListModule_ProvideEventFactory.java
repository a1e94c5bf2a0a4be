/*
 * Adapts ExhibitorListModule.provideEvent to a Factory. Each get() calls the module and rejects a
 * null result with the given message. proxyProvideEvent calls the same method directly, without
 * that check. create only wraps the module.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.models.Event;

public final class ExhibitorListModule_ProvideEventFactory implements Factory<Event> {
  private final ExhibitorListModule module;

  public ExhibitorListModule_ProvideEventFactory(ExhibitorListModule module) {
    this.module = module;
  }

  @Override
  public Event get() {
    // For example, a module built with a null event makes presenter creation fail here, with this
    // message.
    return Preconditions.checkNotNull(
        module.provideEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Event> create(ExhibitorListModule module) {
    return new ExhibitorListModule_ProvideEventFactory(module);
  }

  /** Proxies {@link ExhibitorListModule#provideEvent()}. */
  public static Event proxyProvideEvent(ExhibitorListModule instance) {
    return instance.provideEvent();
  }
}

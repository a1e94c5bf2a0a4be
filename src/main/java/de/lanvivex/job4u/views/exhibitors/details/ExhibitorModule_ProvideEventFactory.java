/*
 * Adapts ExhibitorModule.provideEvent to Dagger's Factory interface. get asks the module on each
 * call and throws NullPointerException if the module returns null. proxyProvideEvent calls the
 * module directly, without that check.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.models.Event;

public final class ExhibitorModule_ProvideEventFactory implements Factory<Event> {
  private final ExhibitorModule module;

  public ExhibitorModule_ProvideEventFactory(ExhibitorModule module) {
    this.module = module;
  }

  @Override
  public Event get() {
    // The message is used only when provideEvent yields null, which is what the module was built
    // with.
    return Preconditions.checkNotNull(
        module.provideEvent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Event> create(ExhibitorModule module) {
    return new ExhibitorModule_ProvideEventFactory(module);
  }

  /** Proxies {@link ExhibitorModule#provideEvent()}. */
  public static Event proxyProvideEvent(ExhibitorModule instance) {
    return instance.provideEvent();
  }
}

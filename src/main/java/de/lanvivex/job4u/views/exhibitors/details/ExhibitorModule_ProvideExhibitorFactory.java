/*
 * Adapts ExhibitorModule.provideExhibitor to Dagger's Factory interface. get asks the module on
 * each call and throws NullPointerException if it returns null. proxyProvideExhibitor calls the
 * module directly and skips that check.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.models.Exhibitor;

public final class ExhibitorModule_ProvideExhibitorFactory implements Factory<Exhibitor> {
  private final ExhibitorModule module;

  public ExhibitorModule_ProvideExhibitorFactory(ExhibitorModule module) {
    this.module = module;
  }

  @Override
  public Exhibitor get() {
    // A null here means the module was built with a null exhibitor.
    return Preconditions.checkNotNull(
        module.provideExhibitor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Exhibitor> create(ExhibitorModule module) {
    return new ExhibitorModule_ProvideExhibitorFactory(module);
  }

  /** Proxies {@link ExhibitorModule#provideExhibitor()}. */
  public static Exhibitor proxyProvideExhibitor(ExhibitorModule instance) {
    return instance.provideExhibitor();
  }
}

/*
 * Dagger factory that produces a Logger by calling the module's provideLogger.
 */
package de.lanvivex.job4u.controllers.logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseLogModule_ProvideLoggerFactory implements Factory<Logger> {
  private final ReleaseLogModule module;

  public ReleaseLogModule_ProvideLoggerFactory(ReleaseLogModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    // If provideLogger returns null, this throws a NullPointerException with the message below
    // instead of returning it.
    return Preconditions.checkNotNull(
        module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> create(ReleaseLogModule module) {
    return new ReleaseLogModule_ProvideLoggerFactory(module);
  }

  /**
   * Calls the module method directly and skips the null check that get performs.
   */
  public static Logger proxyProvideLogger(ReleaseLogModule instance) {
    return instance.provideLogger();
  }
}

/*
 * Implements BuildTypeAppComponent with one provider. The builder defaults ReleaseLogModule when
 * none is given, and initialize wraps it in the module's logger factory, whose get() serves
 * logger().
 */
package de.lanvivex.job4u;

import android.support.annotation.NonNull;

import dagger.internal.Preconditions;

import de.lanvivex.job4u.controllers.logger.Logger;
import de.lanvivex.job4u.controllers.logger.ReleaseLogModule;
import de.lanvivex.job4u.controllers.logger.ReleaseLogModule_ProvideLoggerFactory;

import javax.inject.Provider;

public final class DaggerBuildTypeAppComponent implements BuildTypeAppComponent {
  private Provider<Logger> provideLoggerProvider;

  private DaggerBuildTypeAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with the default ReleaseLogModule; Initializer.create uses the
   * builder form, which does the same.
   */
  public static BuildTypeAppComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideLoggerProvider =
        ReleaseLogModule_ProvideLoggerFactory.create(builder.releaseLogModule);
  }

  @Override
  @NonNull
  public Logger logger() {
    return provideLoggerProvider.get();
  }

  public static final class Builder {
    private ReleaseLogModule releaseLogModule;

    private Builder() {}

    public BuildTypeAppComponent build() {
      if (releaseLogModule == null) {
        this.releaseLogModule = new ReleaseLogModule();
      }
      return new DaggerBuildTypeAppComponent(this);
    }

    /**
     * Replaces the default module; null is rejected with NullPointerException.
     */
    public Builder releaseLogModule(@NonNull ReleaseLogModule releaseLogModule) {
      this.releaseLogModule = Preconditions.checkNotNull(releaseLogModule);
      return this;
    }
  }
}

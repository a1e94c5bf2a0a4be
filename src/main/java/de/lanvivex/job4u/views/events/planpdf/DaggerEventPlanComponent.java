/*
 * Builds the presenter for the event plan screen from a module that holds one Event. The Builder
 * collects the module and the AppComponent and refuses to build if either is missing. The
 * constructor wires a provider chain once, in which the module's Event provider feeds the
 * presenter factory. Each presenter() call goes through that factory, so every call constructs a
 * new EventPlanPresenter around the same Event.
 */
package de.lanvivex.job4u.views.events.planpdf;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class DaggerEventPlanComponent implements EventPlanComponent {
  private Provider<Event> provideEventProvider;

  private Provider<EventPlanPresenter> eventPlanPresenterProvider;

  private DaggerEventPlanComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The Event provider has to exist before the presenter factory is created, because the factory
    // takes it as its argument.
    this.provideEventProvider =
        EventPlanModule_ProvideEventFactory.create(builder.eventPlanModule);

    this.eventPlanPresenterProvider =
        EventPlanPresenter_Factory.create(
            MembersInjectors.<EventPlanPresenter>noOp(), provideEventProvider);
  }

  @Override
  public EventPlanPresenter presenter() {
    return eventPlanPresenterProvider.get();
  }

  public static final class Builder {
    private EventPlanModule eventPlanModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public EventPlanComponent build() {
      if (eventPlanModule == null) {
        throw new IllegalStateException(
            EventPlanModule.class.getCanonicalName() + " must be set");
      }
      // The AppComponent is required to build, although initialize reads only the module.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventPlanComponent(this);
    }

    public Builder eventPlanModule(EventPlanModule eventPlanModule) {
      this.eventPlanModule = Preconditions.checkNotNull(eventPlanModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}

/*
 * Assembles an EventPlanSvgPresenter from two sources: the ApiManager and RxSchedulers exposed by
 * an AppComponent, and the Event held by an EventPlanSvgModule. The Builder must receive both
 * before build, which rejects a missing one. The constructor then wires a provider chain once.
 * Every presenter() call runs that chain again, so each call yields a new presenter instance.
 */
package de.lanvivex.job4u.views.events.plansvg;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import de.lanvivex.job4u.AppComponent;
import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;

import javax.inject.Provider;

public final class DaggerEventPlanSvgComponent implements EventPlanSvgComponent {
  /**
   * Each provider field is set once in initialize and is read again on every presenter() call.
   */
  private Provider<ApiManager> apiManagerProvider;

  private Provider<RxSchedulers> schedulersProvider;

  private Provider<Event> provideEventProvider;

  private Provider<EventPlanSvgPresenter> eventPlanSvgPresenterProvider;

  private DaggerEventPlanSvgComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the three dependency providers must exist before they are passed into the
   * presenter factory on the last step.
   */
  private void initialize(final Builder builder) {
    this.apiManagerProvider = new ApiManagerProvider(builder.appComponent);
    this.schedulersProvider = new SchedulersProvider(builder.appComponent);
    this.provideEventProvider = EventPlanSvgModule_ProvideEventFactory.create(builder.eventPlanSvgModule);
    // The no-op members injector means nothing is injected after construction, so the presenter
    // gets all its dependencies through its constructor.
    this.eventPlanSvgPresenterProvider = EventPlanSvgPresenter_Factory.create(MembersInjectors.<EventPlanSvgPresenter>noOp(), apiManagerProvider, schedulersProvider, provideEventProvider);
  }

  @Override
  public EventPlanSvgPresenter presenter() {
    return eventPlanSvgPresenterProvider.get();
  }

  public static final class Builder {
    private EventPlanSvgModule eventPlanSvgModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public EventPlanSvgComponent build() {
      // Build fails here with an IllegalStateException naming the missing type, instead of failing
      // later inside a provider.
      if (eventPlanSvgModule == null) {
        throw new IllegalStateException(EventPlanSvgModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEventPlanSvgComponent(this);
    }

    public Builder eventPlanSvgModule(EventPlanSvgModule eventPlanSvgModule) {
      // Null is rejected at the setter, so the checks in build only catch a setter that was never
      // called.
      this.eventPlanSvgModule = Preconditions.checkNotNull(eventPlanSvgModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class ApiManagerProvider implements Provider<ApiManager> {
    private final AppComponent appComponent;

    ApiManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ApiManager get() {
      // The AppComponent is queried lazily on each get, so once per presenter, and a null return
      // fails here with the given message.
      return Preconditions.checkNotNull(appComponent.apiManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SchedulersProvider implements Provider<RxSchedulers> {
    private final AppComponent appComponent;

    SchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxSchedulers get() {
      return Preconditions.checkNotNull(appComponent.schedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

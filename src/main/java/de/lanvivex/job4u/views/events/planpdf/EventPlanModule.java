/*
 * Supplies the graph with the Event passed in at construction, and provideEvent returns that same
 * instance on every call.
 */
package de.lanvivex.job4u.views.events.planpdf;

import dagger.Module;
import dagger.Provides;

import de.lanvivex.job4u.models.Event;

@Module
public class EventPlanModule {
  private final Event event;

  public EventPlanModule(Event event) {
    this.event = event;
  }

  @Provides Event provideEvent() {
    return event;
  }
}

/*
 * Dagger module holding one Event, fixed when the module is constructed, and offering it to the
 * event detail graph.
 */
package de.lanvivex.job4u.views.events.detail;

import dagger.Module;
import dagger.Provides;

import de.lanvivex.job4u.models.Event;

@Module
public class EventDetailModule {
  private final Event event;

  public EventDetailModule (Event event) {
    this.event = event;
  }

  @Provides
  Event provideEvent() {
    return event;
  }
}

/*
 * Supplies the single Event the plan screen is built for, so the presenter can receive it by
 * injection; every call returns the same instance passed to the constructor.
 */
package de.lanvivex.job4u.views.events.plansvg;

import dagger.Provides;

import de.lanvivex.job4u.models.Event;

@dagger.Module
public class EventPlanSvgModule {
    private final Event event;

    public EventPlanSvgModule(final Event event) {
        this.event = event;
    }

    @Provides
    Event provideEvent() {
        return event;
    }
}

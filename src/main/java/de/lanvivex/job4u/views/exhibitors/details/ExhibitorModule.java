/*
 * Holds the exhibitor and event given at construction and hands out those same instances on every
 * request; neither provider is marked nullable, so their factories reject null.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import dagger.Module;
import dagger.Provides;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;

/**
 * Supplies the exhibitor and the event passed into the activity.
 */
@Module
public class ExhibitorModule {

    private final Exhibitor exhibitor;
    private final Event event;

    public ExhibitorModule(Exhibitor exhibitor, Event event) {
        this.exhibitor = exhibitor;
        this.event = event;
    }

    @Provides
    Exhibitor provideExhibitor() {
        return exhibitor;
    }

    @Provides
    Event provideEvent() {
        return event;
    }

}

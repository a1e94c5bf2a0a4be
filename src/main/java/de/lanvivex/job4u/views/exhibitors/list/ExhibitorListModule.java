/*
 * Holds the Event given at construction and supplies it unchanged to the list component; a null
 * event is rejected only later, by the provide factory.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import dagger.Module;
import dagger.Provides;

import de.lanvivex.job4u.models.Event;

@Module
public class ExhibitorListModule {

    private final Event event;

    public ExhibitorListModule(Event event) {
        this.event = event;
    }

    @Provides
    Event provideEvent() {
        return event;
    }

}

/*
 * Reuses the event list screen and changes only which events it loads.
 */
package de.lanvivex.job4u.views.exhibitions.list;

import de.lanvivex.job4u.views.events.list.EventListActivity;

/**
 * The events list, showing exhibitions only.
 */
public class ExhibitionListActivity extends EventListActivity {

    @Override
    protected void loadEvents() {
        // Replaces the base screen's load call with the presenter's exhibitions-only query.
        getPresenter().loadEventsOnlyExhibitions();
    }

}

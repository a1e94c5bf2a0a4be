/*
 * Presenter-to-screen callbacks delivering the sorted event list or a load error.
 */
package de.lanvivex.job4u.views.events.list;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.views.base.list.ListView;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface EventListView extends ListView {

    /**
     * Repeated calls with an equal list are dropped.
     */
    @DistinctUntilChanged
    void onEventsObtained(List<Event> events);

    void onEventsError(Throwable error);

}

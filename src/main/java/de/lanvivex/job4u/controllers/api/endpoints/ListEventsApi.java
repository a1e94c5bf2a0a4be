/*
 * Turns a map of event responses keyed by id strings into Event models.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lanvivex.job4u.models.Event;

import java.util.List;
import java.util.Map;

public final class ListEventsApi {

    @SuppressWarnings("unused")
    public static final class Response {

        /**
         * Each key becomes the event id via Integer.valueOf, so key "12" calls mapToEvent(12) and
         * a non-numeric key throws NumberFormatException.
         */
        public static List<Event> mapToEvents(final Map<String, GetEventApi.Response> response) {
            return Stream.of(response.entrySet())
                .map(item -> item.getValue().mapToEvent(Integer.valueOf(item.getKey())))
                .collect(Collectors.toList());
        }

    }

}

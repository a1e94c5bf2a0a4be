/*
 * Turns a map of exhibitor responses keyed by id strings into Exhibitor models.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lanvivex.job4u.models.Exhibitor;

import java.util.List;
import java.util.Map;

public final class ListExhibitorsApi {

    /**
     * Drops the entry under the key "error", then parses every other key as the exhibitor id. A
     * non-numeric key throws NumberFormatException.
     */
    public static List<Exhibitor> mapToExhibitors(final Map<String, GetExhibitorApi.Response> response) {
        return Stream.of(response.entrySet())
            .filter(item -> !item.getKey().equals("error"))
            .map(item -> item.getValue().mapToExhibitor(Integer.valueOf(item.getKey())))
            .collect(Collectors.toList());
    }

}

/*
 * Describes the shape of the event JSON response and turns it into the app's Event model.
 * mapToEvent fills defaults, derives the event type from the nested details, and resolves
 * coordinates by parsing the string latitude and longitude. When that gives no pair, it asks
 * ApiHacks for a location by event id. It then hands everything, including the mapped plans, to
 * Event.create.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import android.support.v4.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.EventType;
import de.lanvivex.job4u.utils.ApiHacks;
import de.lanvivex.job4u.utils.Text;
import de.lanvivex.job4u.utils.logansquare.ColorTypeConverter;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.LocalDate;

import timber.log.Timber;

public final class GetEventApi {
  @JsonObject
  public static final class Response {
    /**
     * The color arrives in a form that ColorTypeConverter turns into an int. Without the key, the
     * field keeps the int default of 0.
     */
    @JsonField(name = "color", typeConverter = ColorTypeConverter.class)
    int color;
    @JsonField(name = "content")
    CharSequence content;
    @JsonField(name = "object")
    EventDetails details;
    @JsonField(name = "to")
    LocalDate endDate;
    @JsonField(name = "ends")
    String ends;
    @JsonField(name = "imageUrl")
    String imageUrl;
    @JsonField(name = "latitude")
    String locationLat;
    @JsonField(name = "longitude")
    String locationLng;
    @JsonField(name = "place")
    String locationName;
    @JsonField(name = "locationSub")
    String locationSub;
    @JsonField(name = "title")
    String name;
    @JsonField(name = "plans")
    List<Plan> plans;
    @JsonField(name = "from")
    LocalDate startDate;
    @JsonField(name = "starts")
    String starts;
    @JsonField(name = "url")
    String url;

    public Response() {
    }

    /**
     * Writes back into this response: a null plans field is replaced with an empty list, so the
     * mapping below never streams over null.
     */
    public Event mapToEvent(int id) {
      if (plans == null) {
        plans = Collections.emptyList();
      }

      // A missing "object" value gives a null event type without calling fromKey.
      EventType eventType = details != null ? EventType.fromKey(details.type) : null;

      Double lat = null;
      Double lng = null;

      // Parsing is attempted only when both strings have text. For example "52.5" and "13.4"
      // become 52.5 and 13.4.
      if (Text.hasText(locationLat) && Text.hasText(locationLng)) {
        try {
          lat = Double.valueOf(locationLat);
          lng = Double.valueOf(locationLng);
        } catch (NumberFormatException e) {
          Timber.e("Could not parse lat/lng", e);
          // Drop a half-parsed pair so the fallback lookup below still runs
          lat = null;
        }
      }

      // The fallback runs when no coordinate pair was obtained, because a value is missing or
      // failed to parse.
      if (lat == null && lng == null) {
        Pair<Double, Double> geolocation = ApiHacks.getAddressForEvent(id);

        if (geolocation != null) {
          lat = geolocation.first;
          lng = geolocation.second;
        }
      }

      // Each Plan becomes an Event.Plan, with url passed before title. The dates go into
      // Event.Dates with start before end.
      return Event.create(id, name, color, content, imageUrl, url, locationName, locationSub, lat, lng,
          Event.Dates.create(startDate, endDate, starts, ends), eventType,
          Stream.of(plans)
              .map(plan -> Event.Plan.create(plan.url, plan.title))
              .collect(Collectors.toList())
      );
    }

    @JsonObject
    static final class EventDetails {
      @SuppressWarnings("WeakerAccess")
      @JsonField(name = "post_type")
      String type;

      public EventDetails() {
      }
    }

    @JsonObject
    static final class Plan {
      @SuppressWarnings("WeakerAccess")
      @JsonField(name = "title")
      String title;
      @SuppressWarnings("WeakerAccess")
      @JsonField(name = "url")
      String url;

      public Plan() {
      }
    }
  }
}

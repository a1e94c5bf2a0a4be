/*
 * Event model holding a location, dates, plans, type and display data, with nested Location, Dates
 * and Plan values. Factories turn nullable inputs into Optionals: Location treats null or -1
 * coordinates as missing, Dates wraps the days and the start/end strings while leaving both times
 * empty, and Event.create replaces a null plan list with an empty one. CHRONOLOGICALLY orders
 * events by starting day with undated events last, and googleMapsUri builds a geo URI only when
 * both coordinates exist.
 */
package de.lanvivex.job4u.models;

import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.annimon.stream.ComparatorCompat;
import com.annimon.stream.Optional;
import com.annimon.stream.OptionalDouble;
import com.google.auto.value.AutoValue;

import de.lanvivex.job4u.utils.Time;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalTime;
import org.threeten.bp.format.DateTimeFormatter;

import timber.log.Timber;

public abstract class Event implements Parcelable {

    public boolean isExhibition() {
        // Compares against the EXHIBITION constant, so TERMINE and UNSPECIFIED both give false.
        return type().equals(EventType.EXHIBITION);
    }

    public abstract Location location();
    public abstract String name();
    public abstract List<Plan> plans();
    public abstract int color();

    public abstract Dates dates();
    public abstract EventType type();
    public abstract Optional<CharSequence> content();
    public abstract String url();
    public abstract Optional<String> imageUrl();
    public abstract long id();

    @AutoValue
    public abstract static class Location implements Parcelable {
        public abstract String locationName();

        public abstract OptionalDouble lat();

        public abstract OptionalDouble lng();

        public abstract Optional<String> locationSubline();

        public static Location create(
                @NonNull String locationName,
                @Nullable String locationSubline,
                @Nullable Double lat,
                @Nullable Double lng) {

            // -1 marks a missing coordinate
            OptionalDouble latitude = OptionalDouble.empty();
            // A latitude of -1.0 becomes empty, while 52.5 becomes present; longitude below
            // follows the same rule.
            if((lat != null) && (lat != -1)){
                latitude = OptionalDouble.of(lat);
            }

            OptionalDouble longitude = OptionalDouble.empty();
            if ((lng != null) && (lng != -1)) {
                longitude = OptionalDouble.of(lng);
            }

            return new AutoValue_Event_Location(locationName, Optional.ofNullable(locationSubline), latitude, longitude);
        }

        public Optional<Uri> googleMapsUri(){
            Optional<Uri> result = Optional.empty();
            // Both coordinates are required; a latitude without a longitude yields an empty
            // result.
            if(lat().isPresent() && lng().isPresent()){

                // Locale.US and String.valueOf keep a dot as decimal separator, so lat 52.5, lng
                // 13.4 and name "Hall A" give "geo:0,0?q=52.5,13.4(Hall A)".
                final Uri uri =
                        Uri.parse(String.format(
                                Locale.US,
                                "geo:0,0?q=%s,%s(%s)",
                                String.valueOf(lat().getAsDouble()),
                                String.valueOf(lng().getAsDouble()),
                                locationName()
                        ));

                Timber.d(uri.toString());

                result = Optional.ofNullable(uri);
            }
            return result;
        }

    }

    @AutoValue
    public abstract static class Dates implements Parcelable{

        public abstract Optional<LocalDate> fromDay();
        public abstract Optional<LocalDate> untilDay();
        public abstract Optional<LocalTime> fromTime();
        public abstract Optional<LocalTime> untilTime();
        public abstract Optional<String> ends();
        public abstract Optional<String> starts();

        /**
         * Needs both times; Dates made by create have neither, so for them this returns empty.
         */
        public Optional<String> formatTimes(DateTimeFormatter formatter){
            if(fromTime().isPresent() && untilTime().isPresent()){
                return Optional.of(Time.formatTimeRange(formatter, fromTime().get(), untilTime().get()));
            }
            return Optional.empty();
        }

        public Optional<String> formatDates(DateTimeFormatter formatter){
            // Needs both days, so an event with no untilDay yields empty here.
            if(fromDay().isPresent() && untilDay().isPresent()){
                return Optional.of(Time.formatDateRange(formatter, fromDay().get(), untilDay().get()));
            }
            return Optional.empty();
        }

        public static Dates create(
                @NonNull LocalDate fromDay,
                @Nullable LocalDate untilDay,
                @Nullable String starts,
                @Nullable String ends
        ) {
            // Although fromDay is marked NonNull, ofNullable tolerates a null and stores it as
            // empty.
            Optional<LocalDate> fromDayOpt = Optional.ofNullable(fromDay);
            Optional<LocalDate> untilDayOpt = Optional.ofNullable(untilDay);
            // This factory never sets times; only the starts and ends strings are kept alongside
            // the days.
            Optional<LocalTime> from = Optional.empty();
            Optional<LocalTime> until = Optional.empty();
            Optional<String> start = Optional.ofNullable(starts);
            Optional<String> end = Optional.ofNullable(ends);

            return new AutoValue_Event_Dates(fromDayOpt, untilDayOpt, from, until, start, end);
        }
    }

    @AutoValue
    public abstract static class Plan implements Parcelable {
        public abstract Optional<String> title();
        public abstract String url();

        public static Plan create(String url, String title) {
            // A null title becomes empty; the url is stored as given.
            return new AutoValue_Event_Plan(url, Optional.ofNullable(title));
        }
    }

    /**
     * Events whose dates are null or lack a fromDay map to LocalDate.MAX and therefore sort after
     * every dated event.
     */
    public static final Comparator<Event> CHRONOLOGICALLY =
            ComparatorCompat.comparing((Event event) -> {
                if (event.dates() != null) {
                    if (event.dates().fromDay().isPresent()) {
                        return event.dates().fromDay().get();
                    }
                }
                return LocalDate.MAX;
            });

    public static Event create(
            long id,
            String name,
            int color,
            CharSequence content,
            String imageUrl,
            String url,
            String locationName,
            String locationSubline,
            Double lat,
            Double lng,
            Dates dates,
            EventType type,
            List<Plan> plans
    ) {
        // A Location is always built, even when every location argument is null.
        Location location =
                Location.create(locationName, locationSubline, lat, lng);

        // A null plan list becomes an empty list, so events from this factory never report null
        // plans.
        final List<Plan> realPlans =
                plans == null ? Collections.emptyList() : plans;

        return new AutoValue_Event(
                id,
                name,
                color,
                Optional.ofNullable(content),
                Optional.ofNullable(imageUrl),
                url,
                dates,
                type,
                location,
                realPlans
        );
    }

    public static Event create(long id) {
        // Builds an event carrying little more than its id: most other values are null and the
        // location has no name, subline or coordinates.
        return new AutoValue_Event(id,  null, -1, null,null,null,  null, null, Location.create(null, null, null, null), null);
    }

}

/*
 * Copies the required "event" extra from a Dart finder source into the activity's event field, and
 * fails fast with an IllegalStateException when it is absent; the cast expects an Event under that
 * key.
 */
package de.lanvivex.job4u.views.events.plansvg;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.Event;

public class EventPlanSvgActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final EventPlanSvgActivity target, Object source) {
    Object value = finder.getExtra(source, "event");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'event' for field 'event' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.event = (Event) value;
  }
}

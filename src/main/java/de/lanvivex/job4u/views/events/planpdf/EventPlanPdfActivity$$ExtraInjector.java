/*
 * Copies the required "event" extra from the source into the activity's event field. It throws
 * IllegalStateException when the finder returns null, and the cast fails if the value is not an
 * Event.
 */
package de.lanvivex.job4u.views.events.planpdf;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.Event;

public class EventPlanPdfActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, EventPlanPdfActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "event");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'event' for field 'event' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.event = (Event) object;
  }
}

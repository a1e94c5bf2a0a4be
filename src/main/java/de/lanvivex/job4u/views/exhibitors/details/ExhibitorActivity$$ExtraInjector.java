/*
 * Fills ExhibitorActivity's event and exhibitor fields from the extras found through the Dart
 * finder under the keys "event" and "exhibitor". Both are required: a missing extra throws before
 * the field is set.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;

// Generated code from Dart. Do not modify!
public class ExhibitorActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ExhibitorActivity target, Object source) {
    Object object;
    // The finder decides how the source is read; the key must match the one the intent builder
    // writes.
    object = finder.getExtra(source, "event");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'event' for field 'event' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // A value of the wrong type fails this cast with ClassCastException.
    target.event = (Event) object;
    object = finder.getExtra(source, "exhibitor");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'exhibitor' for field 'exhibitor' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // If the event is present but the exhibitor is missing, the event field is already set by the
    // time the exception above is thrown.
    target.exhibitor = (Exhibitor) object;
  }
}

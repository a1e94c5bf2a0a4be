/*
 * Copies the required "event" extra from the source into ExhibitorListActivity.event. A missing
 * extra raises IllegalStateException. A value of another type fails at the cast with
 * ClassCastException.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.Event;

public class ExhibitorListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ExhibitorListActivity target, Object source) {
    Object value = finder.getExtra(source, "event");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'event' for field 'event' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.event = (Event) value;
  }
}

/*
 * Builds the Intent that opens ExhibitorListActivity, in two steps. event() stores the Event in a
 * Bundler and returns AllSet. AllSet's build() copies the bundle into the intent. Because only
 * event() returns AllSet, build() cannot be reached without supplying the event.
 */
package de.lanvivex.job4u.views.exhibitors.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.Event;

public class ExhibitorListActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler;

  public ExhibitorListActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ExhibitorListActivity.class);
    bundler = Bundler.create();
  }

  public ExhibitorListActivity$$IntentBuilder.AllSet event(Event event) {
    bundler.put("event", event);
    return new AllSet();
  }

  /**
   * An inner class sharing the outer intent and bundler, so calling build() twice returns the same
   * Intent object.
   */
  public class AllSet
   {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}

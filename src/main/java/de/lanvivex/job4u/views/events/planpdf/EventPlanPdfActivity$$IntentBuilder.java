/*
 * Builds the Intent that opens EventPlanPdfActivity. event() stores the Event under key "event"
 * and returns AllSet, whose build() copies the bundle into the Intent, so no Intent can be built
 * without calling event().
 */
package de.lanvivex.job4u.views.events.planpdf;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.Event;

public class EventPlanPdfActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public EventPlanPdfActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, EventPlanPdfActivity.class);
  }

  public EventPlanPdfActivity$$IntentBuilder.AllSet event(Event event) {
    bundler.put("event", event);
    return new EventPlanPdfActivity$$IntentBuilder.AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}

/*
 * Builds an Intent for EventPlanSvgActivity in two steps. event() stores the Event under the
 * "event" key that the extra injector reads, and only the returned AllSet offers build, so no
 * Intent can be built without an event.
 */
package de.lanvivex.job4u.views.events.plansvg;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.Event;

public class EventPlanSvgActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();
  private Intent intent;

  public EventPlanSvgActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, EventPlanSvgActivity.class);
  }

  public AllSet event( Event event) {
    bundler.put("event", event);
    return new AllSet();
  }

  public class AllSet  {

    public Intent build() {
      // Extras are copied into the intent only at build, and every call returns the same Intent
      // instance.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}

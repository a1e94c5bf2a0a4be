/*
 * Builds the Intent that opens ExhibitorActivity. The chain of return types forces the event, and
 * then the exhibitor, to be supplied before build is reachable. All three stages write into one
 * shared Bundler, and build copies it into the intent.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.Exhibitor;

// Generated code from Henson. Do not modify!
public class ExhibitorActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public ExhibitorActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ExhibitorActivity.class);
  }

  /**
   * The event has to come first, since this is the only method that leads to AfterSettingEvent.
   */
  public ExhibitorActivity$$IntentBuilder.AfterSettingEvent event(Event event) {
    bundler.put("event", event);
    return new ExhibitorActivity$$IntentBuilder.AfterSettingEvent();
  }

  /**
   * Inner classes share the outer builder's bundler and intent, so values put in earlier stages
   * survive.
   */
  public class AfterSettingEvent {
    public ExhibitorActivity$$IntentBuilder.AllSet exhibitor(Exhibitor exhibitor) {
      bundler.put("exhibitor", exhibitor);
      return new ExhibitorActivity$$IntentBuilder.AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      // Calling build more than once copies the same extras into the same Intent object again.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}

package de.lanvivex.job4u.views.events.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the Intent for EventListActivity; it takes no extras, so the bundle added by build is
 * empty.
 */
public class EventListActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public EventListActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, EventListActivity.class);
  }

  /**
   * Returns an intent that will start EventListActivity with all the required extras from
   * the builder. You can optionally add additional data to the returned intent before starting the
   * activity. The activity should be started within the given {@link Context context}.
   */
  public Intent build() {
    // Extras are copied in at build time, so anything added to the builder before this call ends
    // up in the returned intent.
    intent.putExtras(bundler.get());
    return intent;
  }
}

/*
 * Builds the intent that starts EventDetailActivity, in a fixed order: event, then webViewTarget,
 * then build. Each step returns a new stage type, so a required extra cannot be skipped at compile
 * time. Extras collect in the bundler and are copied into the intent only by build.
 */
package de.lanvivex.job4u.views.events.detail;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.models.WebViewTarget;

// Generated code from Henson. Do not modify!
public class EventDetailActivity$$IntentBuilder {
    private Bundler bundler;

    private Intent intent;

    public EventDetailActivity$$IntentBuilder(Context context) {
        bundler = Bundler.create();
        intent = new Intent(context, EventDetailActivity.class);
    }

    public EventDetailActivity$$IntentBuilder.AfterSettingEvent event(Event event) {
        bundler.put("event", event);
        return new EventDetailActivity$$IntentBuilder.AfterSettingEvent();
    }

    public class AfterSettingEvent {
        public EventDetailActivity$$IntentBuilder.AllSet webViewTarget(WebViewTarget webViewTarget) {
            bundler.put("webViewTarget", webViewTarget);
            return new EventDetailActivity$$IntentBuilder.AllSet();
        }
    }

    public class AllSet {
        public Intent build() {
            // Calling build again puts the same extras onto the same Intent instance.
            intent.putExtras(bundler.get());
            return intent;
        }
    }
}

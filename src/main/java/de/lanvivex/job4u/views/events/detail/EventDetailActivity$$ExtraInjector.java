/*
 * Injects EventDetailActivity's extras. It first runs the parent injector for webViewTarget, then
 * reads the required event, throwing IllegalStateException when the event is missing.
 */
package de.lanvivex.job4u.views.events.detail;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.views.base.webview.WebViewActivity$$ExtraInjector;

// Generated code from Dart. Do not modify!
public class EventDetailActivity$$ExtraInjector {
    public static void inject(final Dart.Finder finder, final EventDetailActivity target, final Object source) {
        // This runs first, so a missing webViewTarget fails before the event is looked up.
        WebViewActivity$$ExtraInjector.inject(finder, target, source);
        Object event = finder.getExtra(source, "event");
        if (event == null) {
            throw new IllegalStateException("Required extra with key 'event' for field 'event' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        target.event = (Event) event;
    }
}

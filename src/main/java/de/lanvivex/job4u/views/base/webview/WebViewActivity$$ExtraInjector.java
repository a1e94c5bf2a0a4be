/*
 * Copies the required webViewTarget extra from the source into the activity's field. If the extra
 * is absent it throws IllegalStateException, so the activity never continues with a null target.
 */
package de.lanvivex.job4u.views.base.webview;

import com.f2prateek.dart.Dart;

import de.lanvivex.job4u.models.WebViewTarget;

// Generated code from Dart. Do not modify!
public class WebViewActivity$$ExtraInjector {
    public static void inject(final Dart.Finder finder, final WebViewActivity target, final Object source) {
        Object webViewTarget = finder.getExtra(source, "webViewTarget");
        if (webViewTarget == null) {
            throw new IllegalStateException("Required extra with key 'webViewTarget' for field 'webViewTarget' was not found. If this extra is optional add '@Nullable' annotation.");
        }
        // The cast throws ClassCastException if the extra holds another type.
        target.webViewTarget = (WebViewTarget) webViewTarget;
    }
}

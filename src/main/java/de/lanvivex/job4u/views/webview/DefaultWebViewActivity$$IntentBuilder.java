/*
 * Builds the Intent that opens DefaultWebViewActivity. The constructor makes the Intent and a
 * Bundler, and webViewTarget stores the target under the key "webViewTarget". Only the AllSet it
 * returns can build, so the target must be set first.
 */
package de.lanvivex.job4u.views.webview;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.WebViewTarget;

public class DefaultWebViewActivity$$IntentBuilder {
  private static final Class<?> TARGET = DefaultWebViewActivity.class;
  private Intent intent;
  private Bundler bundler;

  public DefaultWebViewActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, TARGET);
    bundler = Bundler.create();
  }

  public DefaultWebViewActivity$$IntentBuilder.AllSet webViewTarget(WebViewTarget webViewTarget) {
    bundler.put("webViewTarget", webViewTarget);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      // All bundled extras are copied into the intent when build is called.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}

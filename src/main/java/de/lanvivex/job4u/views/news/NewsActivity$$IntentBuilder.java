/*
 * Builds the Intent that opens NewsActivity. The news step returns AllSet, so build can only be
 * reached after a News value has been put under the "news" key.
 */
package de.lanvivex.job4u.views.news;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

import de.lanvivex.job4u.models.News;

public class NewsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public NewsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, de.lanvivex.job4u.views.news.NewsActivity.class);
  }

  public AllSet news(News value) {
    bundler.put("news", value);
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      // The bundled extras are copied into the intent only here, when build is called.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}

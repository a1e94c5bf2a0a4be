/*
 * Builds the Intent that opens ExhibitionListActivity. No extras are set, so build adds an empty
 * bundle.
 */
package de.lanvivex.job4u.views.exhibitions.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

// Generated code from Henson. Do not modify!
public class ExhibitionListActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public ExhibitionListActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, ExhibitionListActivity.class);
  }

  public Intent build() {
    // The bundle collected so far, here always empty, is copied into the intent.
    intent.putExtras(bundler.get());
    return intent;
  }
}

/*
 * Builds the Intent that opens OfferListActivity. No extras are put in, so build can be called
 * directly and only copies the empty bundler's contents.
 */
package de.lanvivex.job4u.views.offers.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class OfferListActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public OfferListActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, de.lanvivex.job4u.views.offers.list.OfferListActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}

/*
 * Creates an Intent that opens JournalListActivity. Nothing is put into the bundler here, and
 * build() returns the same Intent object each time it is called.
 */
package de.lanvivex.job4u.views.journal.list;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class JournalListActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public JournalListActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, JournalListActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}

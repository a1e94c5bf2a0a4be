/*
 * Builds an explicit Intent for QRCodeReaderActivity; nothing is ever put into the bundler, so
 * build attaches an empty extras bundle.
 */
package de.lanvivex.job4u.views.qrcode;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class QRCodeReaderActivity$$IntentBuilder {
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public QRCodeReaderActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, QRCodeReaderActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}

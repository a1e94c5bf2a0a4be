/*
 * Static builder for the event detail screen's dialogs; the private constructor throws, so the
 * class is never instantiated.
 */
package de.lanvivex.job4u.views.events.detail;

import android.app.Dialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import de.lanvivex.job4u.R;

public final class EventDetailDialogs {
  private EventDetailDialogs() {
    throw new AssertionError();
  }

  /**
   * Builds a journal-creation dialog but does not show it. onAttach runs only when the positive
   * button is pressed, and the cancel button triggers nothing further.
   */
  public static Dialog attachJournal (final Context context,
      final Runnable onAttach)
  {
    return new MaterialDialog.Builder(context)
        .title(R.string.event_detail_dialog_attach_journal)
        .content(R.string.event_detail_dialog_attach_journal_content)
        .positiveText(R.string.dialog_create)
        .onPositive((dialog, which) -> onAttach.run())
        .negativeText(R.string.dialog_cancel)
        .build();
  }
}

/*
 * Callbacks through which an event detail presenter pushes journal and exhibitor results to the
 * screen, on top of the web view callbacks.
 */
package de.lanvivex.job4u.views.events.detail;

import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.views.base.webview.WebView;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface EventDetailView extends WebView {
  /**
   * With DistinctUntilChanged, a call whose exhibitor list equals the previous one is not
   * forwarded to the view again.
   */
  @DistinctUntilChanged
  void onExhibitorsObtained (List<Exhibitor> exhibitors);
  void onExhibitorsError (Throwable throwable);
  void onConnectedJournalExists(Journal journal);
  void onConnectedJournalMissing();
  void onPromptForJournalCreation();
  void onShowAttachedJournal(Journal journal);
  void onAttachJournal(Journal journal);
  void onAttachJournalError(Throwable throwable);
}

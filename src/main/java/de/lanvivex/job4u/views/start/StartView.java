/*
 * Defines what the start screen presenter can tell its view: the navigation grid items, the result
 * of caching data, the latest news (found, failed or empty), and the steps of adding a quick note
 * to a journal. It also inherits loading-state callbacks from LoadingView.
 */
package de.lanvivex.job4u.views.start;

import de.lanvivex.job4u.models.Journal;
import de.lanvivex.job4u.models.News;
import de.lanvivex.job4u.views.base.loading.LoadingView;

import java.util.List;

import net.grandcentrix.thirtyinch.TiView;
import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

/**
 * ThirtyInch's DistinctUntilChanged skips calls to onNavigationGridObtained whose list equals the
 * previous one.
 */
public interface StartView extends TiView, LoadingView {

    /* START NAVIGATION GRID */

    @DistinctUntilChanged
    void onNavigationGridObtained(List<Destination> items);

    /* CACHE DATA */

    void onCacheSuccess();

    void onCacheFailed(Throwable error);

    /* LATEST NEWS */

    void onLatestNewsObtained(List<News> news);

    void onLatestNewsError(Throwable error);

    void onLatestNewsEmpty();

    /* QUICK NOTE FOR JOURNAL */

    void onAddQuickNoteToJournalClicked(Journal journal);

    void onQuickNoteAddedSuccess();

    void onQuickNoteAddedError(Throwable error);
}

/*
 * Receives ExhibitorPresenter's results: each favourite action has a result callback and a failure
 * callback. The loading callbacks that handleLoading drives come from LoadingView.
 */
package de.lanvivex.job4u.views.exhibitors.details;

import de.lanvivex.job4u.models.Exhibitor;
import de.lanvivex.job4u.views.base.loading.LoadingView;

import net.grandcentrix.thirtyinch.TiView;

public interface ExhibitorView extends TiView, LoadingView {

    void onExhibitorObtained(Exhibitor exhibitor);

    void onUpdateFavouriteStatus(ExhibitorFavouriteStatus status);

    void requestFavouriteStatusFailed();

    void addToJournalAsFavouriteSuccess();

    void addToJournalAsFavouriteFailed();

    void removeFromJournalAsFavouriteSuccess();

    void removeFromJournalAsFavouriteFailed();
}

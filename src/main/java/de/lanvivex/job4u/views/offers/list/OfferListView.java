/*
 * Callbacks the offer list presenter uses to hand results or errors to its screen.
 */
package de.lanvivex.job4u.views.offers.list;

import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.views.base.list.ListView;

import java.util.List;

import net.grandcentrix.thirtyinch.distinctuntilchanged.DistinctUntilChanged;

public interface OfferListView extends ListView {
    /**
     * ThirtyInch drops a call whose list equals the one from the previous call.
     */
    @DistinctUntilChanged void onOffersObtained(final List<Offer> offers);
    void onOffersError(final Throwable throwable);
}

/*
 * Loads offers from the API manager, sorts them chronologically and hands either the list or the
 * error to the attached view.
 */
package de.lanvivex.job4u.views.offers.list;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.views.base.list.ListPresenter;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

public class OfferListPresenter extends ListPresenter<OfferListView> {
    private final ApiManager apiManager;
    private final RxSchedulers schedulers;
    private final RxTiPresenterDisposableHandler rxHelper = new RxTiPresenterDisposableHandler(this);

    @Inject OfferListPresenter(final ApiManager apiManager, final RxSchedulers schedulers) {
        this.apiManager = apiManager;
        this.schedulers = schedulers;
    }

    /**
     * toSortedList collects every emitted offer into one sorted list, so nothing reaches the view
     * until the source completes. handleLoading from ListPresenter is composed after the scheduler
     * switch. The subscription is handed to manageViewDisposable, which ties its disposal to the
     * view's lifetime.
     */
    public void loadOffers() {
        rxHelper.manageViewDisposable(apiManager.listOffers()
                .toSortedList(Offer.CHRONOLOGICALLY)
                .compose(schedulers.applySingle())
                .compose(handleLoading())
                .subscribe(offers -> getView().onOffersObtained(offers), error -> getView().onOffersError(error))
        );
    }
}

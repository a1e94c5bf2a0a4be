/*
 * Fetches events from ApiManager and sorts them chronologically into one list. It then moves the
 * work onto the shared schedulers, applies the base loading handling, and hands the result or the
 * error to the view. Every subscription is registered with the view-scoped disposable handler, so
 * it is disposed when the view detaches.
 */
package de.lanvivex.job4u.views.events.list;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.api.CacheControl;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.views.base.list.ListPresenter;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

public class EventListPresenter extends ListPresenter<EventListView> {

    private final ApiManager apiManager;
    private final RxSchedulers schedulers;
    /**
     * Bound to this presenter; disposables passed to manageViewDisposable are disposed when the
     * view detaches.
     */
    private final RxTiPresenterDisposableHandler rxHelper = new RxTiPresenterDisposableHandler(this);

    @Inject
    EventListPresenter(ApiManager apiManager, RxSchedulers schedulers) {

        this.apiManager = apiManager;
        this.schedulers = schedulers;
    }

    public void loadEvents() {
        // toSortedList buffers every emitted event until listEvents completes, then emits one
        // list, so the view gets a single callback per load.
        rxHelper.manageViewDisposable(
                apiManager.listEvents(CacheControl.DEFAULT)
                        .toSortedList(Event.CHRONOLOGICALLY)
                        .compose(schedulers.applySingle())
                        .compose(handleLoading())
                        .subscribe(events -> {
                            getView().onEventsObtained(events);
                        }, error -> {
                            getView().onEventsError(error);
                        }));
    }

    public void loadEventsOnlyExhibitions() {
        // Same pipeline as loadEvents, except that non-exhibitions are dropped before sorting, so
        // the list holds only exhibitions.
        rxHelper.manageViewDisposable(
                apiManager.listEvents(CacheControl.DEFAULT)
                        .filter(event -> event.isExhibition())
                        .toSortedList(Event.CHRONOLOGICALLY)
                        .compose(schedulers.applySingle())
                        .compose(handleLoading())
                        .subscribe(events -> {
                            getView().onEventsObtained(events);
                        }, error -> {
                            getView().onEventsError(error);
                        }));
    }

}

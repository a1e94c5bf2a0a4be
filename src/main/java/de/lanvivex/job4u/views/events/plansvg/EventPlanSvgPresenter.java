/*
 * Loads the plan list for one event and reports the result to an EventPlanSvgView as one of three
 * calls: empty, obtained or error. The event, API access and schedulers come in through the
 * constructor, and the view starts loadPlans once its page is ready. handleLoading ties the
 * loading state to the request, and rxHelper holds the subscription so the presenter's lifecycle
 * disposes it.
 */
package de.lanvivex.job4u.views.events.plansvg;

import de.lanvivex.job4u.controllers.api.ApiManager;
import de.lanvivex.job4u.controllers.rx.RxSchedulers;
import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.views.base.loading.LoadingMvp;

import io.reactivex.SingleTransformer;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiPresenter;
import net.grandcentrix.thirtyinch.rx2.RxTiPresenterDisposableHandler;

public class EventPlanSvgPresenter extends TiPresenter<EventPlanSvgView> {

    private final Event event;
    private final ApiManager apiManager;
    private final RxSchedulers schedulers;
    /**
     * Ties every disposable passed to manageDisposable to this presenter's lifecycle.
     */
    private final RxTiPresenterDisposableHandler rxHelper = new RxTiPresenterDisposableHandler(this);

    @Inject
    EventPlanSvgPresenter(ApiManager apiManager, RxSchedulers schedulers, Event event) {
        super();
        this.event = event;
        this.apiManager = apiManager;
        this.schedulers = schedulers;
    }

    @Override
    protected void onAttachView(EventPlanSvgView view) {
        super.onAttachView(view);
    }

    /**
     * Shared transformer that drives the view's loading indicator around a Single; the activity
     * also uses it for exhibitor requests.
     */
    protected final <T> SingleTransformer<T, T> handleLoading() {
        return LoadingMvp.handleLoading(this);
    }

    /**
     * The disposable is disposed when the presenter is destroyed; results reach the view through
     * sendToView, so a view detached before the response gets them once it attaches again.
     */
    public void loadPlans() {
        rxHelper.manageDisposable(apiManager.listPlans(event.id())
                .compose(schedulers.applySingle())
                .compose(handleLoading())
                .subscribe(plans -> {
                    // Empty and non-empty lists go to different view methods, and onPlansObtained
                    // relies on that split to read index 0 without a size check.
                    if (plans.isEmpty()) {
                        sendToView(EventPlanSvgView::onPlansEmpty);
                    } else {
                        sendToView(view -> view.onPlansObtained(plans));
                    }
                }, throwable -> sendToView(view -> view.onPlansError(throwable))));
    }

}

/*
 * Holds the Event of the plan screen and offers handleLoading, a SingleTransformer from LoadingMvp
 * tied to this presenter, which the activity composes onto its exhibitor lookup. onAttachView adds
 * nothing to the base behaviour.
 */
package de.lanvivex.job4u.views.events.planpdf;

import de.lanvivex.job4u.models.Event;
import de.lanvivex.job4u.views.base.loading.LoadingMvp;

import io.reactivex.SingleTransformer;

import javax.inject.Inject;

import net.grandcentrix.thirtyinch.TiPresenter;

public class EventPlanPresenter extends TiPresenter<EventPlanView> {
  private final Event event;

  @Inject
  EventPlanPresenter(Event event) {
    this.event = event;
  }

  @Override protected void onAttachView(EventPlanView view) {
    super.onAttachView(view);
  }

  protected final <T> SingleTransformer<T, T> handleLoading() {
    return LoadingMvp.handleLoading(this);
  }
}

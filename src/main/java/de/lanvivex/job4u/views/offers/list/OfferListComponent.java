/*
 * Dagger component that builds an OfferListPresenter using bindings from AppComponent.
 */
package de.lanvivex.job4u.views.offers.list;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(dependencies = AppComponent.class)
public interface OfferListComponent {
    OfferListPresenter presenter();
}

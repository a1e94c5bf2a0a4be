/*
 * Holds the offer-list response and converts its offers into Offer models in list order through
 * GetOfferApi.Response.mapToOffer.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import com.annimon.stream.Stream;

import de.lanvivex.job4u.models.Offer;

import java.util.List;

final public class ListOffersApi {

	public static final class Response {

		public List<GetOfferApi.Response> offers;

		public List<Offer> mapToOffers() {
			return Stream.of(offers)
				.map(GetOfferApi.Response::mapToOffer)
				.toList();
		}
	}
}

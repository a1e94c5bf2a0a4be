/*
 * Holds the offer response and maps it to an Offer. name, color and url are also used to build the
 * Offer's WebViewTarget.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import de.lanvivex.job4u.models.Offer;
import de.lanvivex.job4u.models.WebViewTarget;

public final class GetOfferApi {

    @SuppressWarnings("unused")
    public static final class Response {

        /**
         * Public, unlike the other fields, which only the mapper in this package fills.
         */
        public long id;

        String name;

        int color;

        String imageUrl;

        CharSequence content;

        String url;

        public Offer mapToOffer() {
            return Offer.create(
                id,
                name,
                color,
                content,
                imageUrl,
                WebViewTarget.createWithUrl(name, color, url)
            );
        }

    }

}

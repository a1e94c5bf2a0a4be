/*
 * Keeps the two parallel plan lists of the response and turns them into numbered Plan models.
 */
package de.lanvivex.job4u.controllers.api.endpoints;

import de.lanvivex.job4u.models.Plan;

import java.util.ArrayList;
import java.util.List;

public final class GetPlanApi {

    /**
     * Pairs each svg with the layer at the same index, numbering from 0. For example, svgs [a, b]
     * with layers [x, y] give (0, a, x) and (1, b, y). Null svgs yields an empty list, and null
     * layers gives every plan a null layer.
     */
    public static List<Plan> toPlanList(final Response response) {
        final List<Plan> plans = new ArrayList<>();
        if (response.svgs != null) {
            int index = 0;

            for (final String svg : response.svgs) {
                final String layer;

                if (response.layers != null) {
                    layer = response.layers.get(index);
                } else {
                    layer = null;
                }

                plans.add(Plan.create(index++, svg, layer));
            }
        }
        return plans;
    }

    @SuppressWarnings("unused")
    public static final class Response {

        List<String> svgs;

        List<String> layers;

    }

}
